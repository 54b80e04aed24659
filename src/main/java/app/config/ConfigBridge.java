/*
 * Declares an empty public class that has no members.
 */
package app.config;

public class ConfigBridge {
}
