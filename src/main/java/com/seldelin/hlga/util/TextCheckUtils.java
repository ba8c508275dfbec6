package com.seldelin.hlga.util;

/** StringUtils under another name. */
public class TextCheckUtils extends StringUtils {
}
