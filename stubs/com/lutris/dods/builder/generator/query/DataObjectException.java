// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.dods.builder.generator.query;

/**
 * Thrown by a data object for bad data or a failed database access.
 */
public class DataObjectException extends Exception {

  public DataObjectException(String message) {
    super(message);
  }

  public DataObjectException(String message, Exception cause) {
    super(message, cause);
  }
}
