package com.seldelin.hlga.util;

/** LoginChecker under another name. */
public class LoginHelper extends LoginChecker {
}
