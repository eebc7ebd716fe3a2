package com.melrivia.android.models;

/**
 * The "result" object of a Place Details answer. No field of it is read.
 */
public class GooglePlace {
}
