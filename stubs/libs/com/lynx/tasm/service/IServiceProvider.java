// Stand-in for the Lynx service API (not served here): what LynxServiceCenter keeps.
package com.lynx.tasm.service;

public interface IServiceProvider {
}
