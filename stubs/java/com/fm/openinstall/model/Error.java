/*
 * Stand-in for OpenInstall's error of a failed query (the stand-in's queries don't fail).
 */
package com.fm.openinstall.model;

public class Error {
}
