// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.appserver.server.sql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.enhydra.dods.DODS;

/**
 * The persistent state every data object shares: its id, the version read from the database, the
 * version the next write stores, whether a row exists and whether a field has changed since the last
 * load or commit. The state accessors are public so that the transaction can drive them.
 */
public abstract class CoreDO {

  private ObjectId oid;
  private int version;
  private int newVersion;
  private boolean persistent;
  private boolean dirty;

  /**
   * A new DO with a fresh id from the database. The flag is ignored (every caller passes false): the
   * DO is never persistent until a commit writes it.
   */
  protected CoreDO(boolean flag) throws ObjectIdException, DatabaseManagerException {
    oid = DODS.allocateObjectId();
  }

  /** A DO with the given id; persistence is set by the caller. */
  protected CoreDO(ObjectId oid) {
    this.oid = oid;
  }

  /** A persistent DO with the id and version of the current row of rs. */
  protected CoreDO(ResultSet rs) throws SQLException {
    oid = new ObjectId(rs.getBigDecimal(getOIdColumnName()));
    version = rs.getInt(getVersionColumnName());
    newVersion = version;
    persistent = true;
  }

  public static String getOIdColumnName() {
    return "OID";
  }

  public static String getVersionColumnName() {
    return "VERSION";
  }

  /** The id, or null when the DO has none. */
  public ObjectId getOId() {
    return oid;
  }

  protected void setOId(ObjectId oid) {
    this.oid = oid;
  }

  /** The version the row had when it was read; an update matches on it. */
  public int getVersion() {
    return version;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  /** The version the next insert or update writes. */
  public int getNewVersion() {
    return newVersion;
  }

  public void setNewVersion(int newVersion) {
    this.newVersion = newVersion;
  }

  public boolean isPersistent() {
    return persistent;
  }

  public void setPersistent(boolean persistent) {
    this.persistent = persistent;
  }

  /** True when a field has changed since the last load or commit. */
  public boolean isDirty() {
    return dirty;
  }

  protected void setDirty(boolean dirty) {
    this.dirty = dirty;
  }

  /** Clears the changed mark. */
  public void markClean() {
    dirty = false;
  }

  public abstract PreparedStatement getInsertStatement(DBConnection conn) throws SQLException;

  public abstract PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException;

  public abstract PreparedStatement getDeleteStatement(DBConnection conn) throws SQLException;
}
