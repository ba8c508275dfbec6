// Stand-in for the Lynx SDK (not served here): a named UI element behaviour.
package com.lynx.tasm.behavior;

public class Behavior {
    private final String name;

    public Behavior(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
