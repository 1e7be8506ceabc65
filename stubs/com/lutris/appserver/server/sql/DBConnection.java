// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.appserver.server.sql;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * A JDBC connection as the data objects and queries see it.
 */
public interface DBConnection {

  /** Prepares a statement on the underlying connection. */
  PreparedStatement prepareStatement(String sql) throws SQLException;
}
