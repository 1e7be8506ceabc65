// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.dods.builder.generator.query;

/**
 * Thrown when a query or a statement cannot be built.
 */
public class QueryException extends Exception {

  public QueryException(String message) {
    super(message);
  }
}
