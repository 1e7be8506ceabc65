// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.appserver.server.sql;

import java.sql.SQLException;

/**
 * A unit of work on its own connection. DOs are queued by insert/delete and written by commit().
 */
public interface DBTransaction {

  /** Queues an insert (new DO) or an update (persistent DO with changes). */
  void insert(CoreDO dataObject);

  /** Queues a delete. */
  void delete(CoreDO dataObject);

  /** The queued DO with the same id, or null. */
  CoreDO getDO(CoreDO dataObject);

  /** Writes the queued DOs in order and commits; on failure rolls back and throws. */
  void commit() throws SQLException, DBRowUpdateException;

  void rollback() throws SQLException;

  /** Rolls back anything uncommitted and closes the connection. */
  void release();
}
