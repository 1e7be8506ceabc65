// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.dods.builder.generator.dataobject;

import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;
import java.util.Objects;

/**
 * Base of the generated data objects: change tracking for the setters and parameter binding for the
 * insert, update and delete statements.
 */
public abstract class GenericDO extends CoreDO {

  protected GenericDO(boolean flag) throws ObjectIdException, DatabaseManagerException {
    super(flag);
  }

  protected GenericDO(ObjectId oid) {
    super(oid);
  }

  protected GenericDO(ResultSet rs) throws SQLException {
    super(rs);
  }

  public static String getPrimaryKeyName() {
    return "OID";
  }

  // Change tracking: each form returns the value to store and marks the DO changed when it differs.

  /**
   * The String form also checks the length: a value longer than maxLength throws. minLength and the
   * last flag are not used.
   */
  protected String markNewValue(String current, String newValue, int minLength, int maxLength, boolean flag)
    throws DataObjectException
  {
    if (newValue != null && newValue.length() > maxLength)
      throw new DataObjectException("Value longer than " + maxLength + " characters: " + newValue);
    return mark(current, newValue, Objects.equals(current, newValue));
  }

  protected GenericDO markNewValue(GenericDO current, GenericDO newValue) {
    return mark(current, newValue, current == newValue
                || (current != null && newValue != null && Objects.equals(current.getOId(), newValue.getOId())));
  }

  protected BigDecimal markNewValue(BigDecimal current, BigDecimal newValue) {
    return mark(current, newValue, current == null ? newValue == null
                : newValue != null && current.compareTo(newValue) == 0);
  }

  protected boolean markNewValue(boolean current, boolean newValue) {
    return mark(current, newValue, current == newValue);
  }

  protected byte[] markNewValue(byte[] current, byte[] newValue) {
    return mark(current, newValue, Arrays.equals(current, newValue));
  }

  protected Timestamp markNewValue(Timestamp current, Timestamp newValue) {
    return mark(current, newValue, Objects.equals(current, newValue));
  }

  private <T> T mark(T current, T newValue, boolean same) {
    if (!same)
      setDirty(true);
    return newValue;
  }

  /** Takes over id, versions, persistence and changed mark of original. */
  protected void makeIdentical(GenericDO original) {
    setOId(original.getOId());
    setVersion(original.getVersion());
    setNewVersion(original.getNewVersion());
    setPersistent(original.isPersistent());
    setDirty(original.isDirty());
  }

  // Parameter binding: param[0] is the 1-based index of the next placeholder and moves on by one.

  protected void setPrepStmtParam_String(PreparedStatement ps, int[] param, String value) throws SQLException {
    if (value == null)
      ps.setNull(param[0]++, Types.VARCHAR);
    else
      ps.setString(param[0]++, value);
  }

  protected void setPrepStmtParam_BigDecimal(PreparedStatement ps, int[] param, BigDecimal value) throws SQLException {
    if (value == null)
      ps.setNull(param[0]++, Types.DECIMAL);
    else
      ps.setBigDecimal(param[0]++, value);
  }

  protected void setPrepStmtParam_java_math_BigDecimal(PreparedStatement ps, int[] param, BigDecimal value)
    throws SQLException
  {
    setPrepStmtParam_BigDecimal(ps, param, value);
  }

  protected void setPrepStmtParam_int(PreparedStatement ps, int[] param, int value) throws SQLException {
    ps.setInt(param[0]++, value);
  }

  protected void setPrepStmtParam_boolean(PreparedStatement ps, int[] param, boolean value) throws SQLException {
    ps.setBoolean(param[0]++, value);
  }

  protected void setPrepStmtParam_bytes(PreparedStatement ps, int[] param, byte[] value) throws SQLException {
    if (value == null)
      ps.setNull(param[0]++, Types.VARBINARY);
    else
      ps.setBytes(param[0]++, value);
  }

  protected void setPrepStmtParam_java_sql_Timestamp(PreparedStatement ps, int[] param, Timestamp value)
    throws SQLException
  {
    if (value == null)
      ps.setNull(param[0]++, Types.TIMESTAMP);
    else
      ps.setTimestamp(param[0]++, value);
  }

  /** A referenced DO is bound as its id. */
  protected void setPrepStmtParam_DO(PreparedStatement ps, int[] param, GenericDO value) throws SQLException {
    setPrepStmtParam_BigDecimal(ps, param, value == null ? null : value.getOId().toBigDecimal());
  }

  /**
   * Does nothing itself: the DO's own save queues it in the transaction. The transaction may be null.
   */
  protected void save(DBTransaction t)
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException,
           DBRowUpdateException, QueryException
  {
  }

  /**
   * Does nothing itself: the DO's own delete queues it in the transaction. The transaction may be null.
   */
  protected void delete(DBTransaction t)
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException,
           DBRowUpdateException, QueryException
  {
  }

  /** The base part of a DO's string form: version and persistence. */
  protected String toString(int level) {
    return "version=" + getVersion() + " newVersion=" + getNewVersion() + " persistent=" + isPersistent()
      + " changed=" + isDirty();
  }
}
