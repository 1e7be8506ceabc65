// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.appserver.server.sql;

import java.sql.SQLException;

/**
 * Runs one Query on its own connection.
 */
public interface DBQuery {

  /** Opens a connection and calls q.executeQuery(connection); the result stays open until release(). */
  void query(Query q) throws SQLException;

  /** Closes what query() opened. */
  void release();
}
