/*
 * Declares an empty public class with no fields or methods.
 */
package app.scan.photo.click;

public class UnusedArgMarker {}
