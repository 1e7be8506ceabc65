// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.appserver.server.sql;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A query that DBQuery.query(Query) calls back with an open connection.
 */
public interface Query {

  /** Runs the query on the connection and returns (and keeps) its result set. */
  ResultSet executeQuery(DBConnection conn) throws SQLException;
}
