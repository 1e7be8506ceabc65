// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package org.enhydra.dods;

import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManager;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.Query;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The JDBC DatabaseManager: every transaction and every query runs on a connection of its own.
 */
class JdbcDatabaseManager implements DatabaseManager {

  /** Ids are taken from the OBJECTID table in blocks of this size. */
  private static final int ID_BLOCK = 100;

  private final String url;
  private final String user;
  private final String password;
  private BigDecimal nextId = null;
  private BigDecimal idLimit = null;

  JdbcDatabaseManager(String url, String user, String password) {
    this.url = url;
    this.user = user;
    this.password = password;
  }

  private Connection connect() throws SQLException {
    return DriverManager.getConnection(url, user, password);
  }

  public DBQuery createQuery() {
    return new JdbcQuery();
  }

  public DBTransaction createTransaction() throws DatabaseManagerException {
    try {
      Connection conn = connect();
      conn.setAutoCommit(false);
      return new JdbcTransaction(conn);
    } catch (SQLException e) {
      throw new DatabaseManagerException("Cannot open a transaction: " + e.getMessage(), e);
    }
  }

  /**
   * The next id of the current block. A new block is reserved by moving OBJECTID.NEXTOID on by
   * ID_BLOCK in a transaction of its own, so ids stay unique across runs and processes.
   */
  synchronized ObjectId allocateObjectId() throws DatabaseManagerException {
    if (nextId == null || nextId.compareTo(idLimit) >= 0) {
      try (Connection conn = connect()) {
        conn.setAutoCommit(false);
        BigDecimal limit;
        try (PreparedStatement up = conn.prepareStatement("update OBJECTID set NEXTOID = NEXTOID + ?")) {
          up.setInt(1, ID_BLOCK);
          if (up.executeUpdate() == 0) {
            try (PreparedStatement ins = conn.prepareStatement("insert into OBJECTID (NEXTOID) values (?)")) {
              ins.setBigDecimal(1, BigDecimal.valueOf(1 + ID_BLOCK));
              ins.executeUpdate();
            }
          }
        }
        try (PreparedStatement sel = conn.prepareStatement("select NEXTOID from OBJECTID");
             ResultSet rs = sel.executeQuery()) {
          rs.next();
          limit = rs.getBigDecimal(1);
        }
        conn.commit();
        idLimit = limit;
        nextId = limit.subtract(BigDecimal.valueOf(ID_BLOCK));
      } catch (SQLException e) {
        throw new DatabaseManagerException("Cannot allocate an object id: " + e.getMessage(), e);
      }
    }
    ObjectId id = new ObjectId(nextId);
    nextId = nextId.add(BigDecimal.ONE);
    return id;
  }

  /** The connection as the DOs and queries see it. */
  private static DBConnection wrap(final Connection conn) {
    return new DBConnection() {
      public PreparedStatement prepareStatement(String sql) throws SQLException {
        return conn.prepareStatement(sql);
      }
    };
  }

  private static void closeQuietly(Connection conn) {
    try {
      conn.close();
    } catch (SQLException e) {
      // Nothing more can be done with a connection that fails to close.
    }
  }

  /** Opens a connection in query(), keeps it (and the result set) open until release(). */
  private class JdbcQuery implements DBQuery {

    private Connection conn = null;

    public void query(Query q) throws SQLException {
      if (conn == null)
        conn = connect();
      q.executeQuery(wrap(conn));
    }

    public void release() {
      if (conn != null)
        closeQuietly(conn);
      conn = null;
    }
  }

  private static class JdbcTransaction implements DBTransaction {

    private static final int INSERT = 0, UPDATE = 1, DELETE = 2;

    private final Connection conn;
    private final List<CoreDO> queued = new ArrayList<CoreDO>();
    private final List<Integer> actions = new ArrayList<Integer>();

    JdbcTransaction(Connection conn) {
      this.conn = conn;
    }

    public void insert(CoreDO dataObject) {
      if (!dataObject.isPersistent())
        queue(dataObject, INSERT);
      else if (dataObject.isDirty())
        queue(dataObject, UPDATE);
    }

    public void delete(CoreDO dataObject) {
      queue(dataObject, DELETE);
    }

    private void queue(CoreDO dataObject, int action) {
      queued.add(dataObject);
      actions.add(action);
    }

    public CoreDO getDO(CoreDO dataObject) {
      for (CoreDO d : queued)
        if (d == dataObject || (d.getOId() != null && d.getOId().equals(dataObject.getOId())))
          return d;
      return null;
    }

    /**
     * Writes the queued DOs in order and commits. An update that matches no row (its version has moved
     * on) throws DBRowUpdateException; on any failure the whole transaction is rolled back.
     */
    public void commit() throws SQLException, DBRowUpdateException {
      DBConnection dbConn = wrap(conn);
      try {
        for (int i = 0; i < queued.size(); i++) {
          CoreDO d = queued.get(i);
          int action = actions.get(i);
          if (action == UPDATE)
            d.setNewVersion(d.getVersion() + 1);
          try (PreparedStatement ps = action == INSERT ? d.getInsertStatement(dbConn)
                 : action == UPDATE ? d.getUpdateStatement(dbConn) : d.getDeleteStatement(dbConn)) {
            if (ps.executeUpdate() == 0 && action == UPDATE)
              throw new DBRowUpdateException("Update of " + d.getClass().getName() + " id=" + d.getOId()
                                             + " version=" + d.getVersion() + " changed no row");
          }
        }
        conn.commit();
      } catch (SQLException | DBRowUpdateException | RuntimeException e) {
        try {
          conn.rollback();
        } catch (SQLException e2) {
          e.addSuppressed(e2);
        }
        clear();
        throw e;
      }
      for (int i = 0; i < queued.size(); i++) {
        CoreDO d = queued.get(i);
        if (actions.get(i) == DELETE) {
          d.setPersistent(false);
        } else {
          d.setPersistent(true);
          d.setVersion(d.getNewVersion());
          d.markClean();
        }
      }
      clear();
    }

    private void clear() {
      queued.clear();
      actions.clear();
    }

    public void rollback() throws SQLException {
      clear();
      conn.rollback();
    }

    public void release() {
      try {
        if (!conn.isClosed())
          conn.rollback();
      } catch (SQLException e) {
        // Closing below ends the transaction anyway.
      }
      clear();
      closeQuietly(conn);
    }
  }
}
