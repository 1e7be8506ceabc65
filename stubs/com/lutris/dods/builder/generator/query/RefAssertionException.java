// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.dods.builder.generator.query;

/**
 * Thrown when a DO's references forbid a save or delete.
 */
public class RefAssertionException extends Exception {

  public RefAssertionException(String message) {
    super(message);
  }
}
