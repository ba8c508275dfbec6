// Stand-in for the uni-app mini-program SDK (not served here): the wgt file to release.
package io.dcloud.feature.unimp.config;

public class UniMPReleaseConfiguration {
    public String wgtPath;
}
