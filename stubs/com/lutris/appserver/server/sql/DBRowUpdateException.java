// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.appserver.server.sql;

/**
 * Thrown when an update matches no row: the row was changed or deleted since the DO read it.
 */
public class DBRowUpdateException extends Exception {

  public DBRowUpdateException(String message) {
    super(message);
  }
}
