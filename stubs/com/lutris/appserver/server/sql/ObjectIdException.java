// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.appserver.server.sql;

/**
 * Thrown for an object id that cannot be made or parsed.
 */
public class ObjectIdException extends Exception {

  public ObjectIdException(String message) {
    super(message);
  }
}
