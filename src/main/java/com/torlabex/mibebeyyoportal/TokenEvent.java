package com.torlabex.mibebeyyoportal;

/**
 * Posted once the shared preferences have the token stored.
 */
public class TokenEvent {
}
