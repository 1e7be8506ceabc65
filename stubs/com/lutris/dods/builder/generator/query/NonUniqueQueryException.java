// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.dods.builder.generator.query;

/**
 * Thrown when a query that must find at most one object finds more.
 */
public class NonUniqueQueryException extends DataObjectException {

  public NonUniqueQueryException(String message) {
    super(message);
  }
}
