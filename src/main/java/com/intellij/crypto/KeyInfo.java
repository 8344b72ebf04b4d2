package com.intellij.crypto;

/**
 * The fields of a licence key, filled in by {@link KeyLoader#load(String, String)}.
 */
public class KeyInfo {
}
