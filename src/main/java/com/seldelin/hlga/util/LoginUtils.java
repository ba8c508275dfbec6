package com.seldelin.hlga.util;

/** LoginChecker under another name. */
public class LoginUtils extends LoginChecker {
}
