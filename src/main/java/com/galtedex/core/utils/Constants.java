package com.galtedex.core.utils;

/**
 * A final class that declares no members and holds no constants.
 */
public final class Constants {
}
