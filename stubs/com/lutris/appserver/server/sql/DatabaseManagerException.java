// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.appserver.server.sql;

/**
 * Thrown when the database manager cannot give a transaction, a query or an id.
 */
public class DatabaseManagerException extends Exception {

  public DatabaseManagerException(String message) {
    super(message);
  }

  public DatabaseManagerException(String message, Throwable cause) {
    super(message, cause);
  }
}
