package org.veltaza.util.genericstore.data;

import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.appserver.server.sql.Query;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import org.enhydra.dods.DODS;

/**
 * Queries GENERICTYPEDEFINITION rows as TypeDefinitionDO objects, for TypeDefinitionDO.loadData()
 * (one row by OId) and TypeDefinitionDO.refreshCache() (the whole table). It answers from a
 * snapshot of the DO cache unless hitDatabase() was called, in which case it reads the database.
 */
public class TypeDefinitionQuery implements Query {
  private QueryBuilder builder;
  private ResultSet resultSet = null;
  private boolean uniqueInstance = false;
  private Vector DOs = null;
  private int arrayIndex = -1;
  private boolean needToRun = true;
  private Vector cacheHits = new Vector();
  private boolean hitDb = false;

  /**
   * Takes a snapshot of the DO cache; a null cache leaves the snapshot empty.
   */
  public TypeDefinitionQuery() {
    builder = new QueryBuilder("GENERICTYPEDEFINITION", "GENERICTYPEDEFINITION.*");
    try {
      builder.setDatabaseVendor("MSQL");
    }
    catch (Exception e) {
      // A vendor error is only printed and construction goes on.
      System.out.println("Database vendor error");
    }
    // The snapshot is taken here, so cache changes made after construction are not seen by this
    // query.
    Enumeration cacheContents = TypeDefinitionDO.getCacheContents();
    if (null != cacheContents) {
      while (cacheContents.hasMoreElements()) {
        cacheHits.addElement(cacheContents.nextElement());
      }
    }
  }

  public void hitDatabase()
  {
    // This only has an effect before the first getNextDO call, because runQuery runs once and
    // reads hitDb then.
    hitDb = true;
  }

  /**
   * Runs at most once: needToRun is cleared before any work, so a run that throws is not retried
   * and later getNextDO calls return null.
   */
  private void runQuery() throws DataObjectException, NonUniqueQueryException {
    needToRun = false;
    // DOs is assigned only after a full successful run, so it stays null when an exception is
    // thrown.
    arrayIndex = -1;
    DBQuery query = null;
    try {
      Vector vector;
      if (hitDb) {
        query = DODS.getDatabaseManager().createQuery();
        // This fills resultSet through executeQuery().
        query.query(this);
        vector = new Vector();
        while (resultSet.next()) {
          vector.addElement(TypeDefinitionDO.createExisting(resultSet));
        }
      }
      else {
        // The snapshot is copied, so DOs and cacheHits are separate vectors.
        vector = new Vector(cacheHits);
      }
      // The uniqueness check covers both paths; zero or one object passes.
      if (vector.size() > 1 && uniqueInstance)
        throw new NonUniqueQueryException("Too many rows returned from database");
      DOs = vector;
      arrayIndex = 0;
    }
    catch (SQLException sqle) {
      // A null SQLState is checked first because the tests below would throw on it.
      if (null == sqle.getSQLState())
        throw new DataObjectException("Unknown SQLException", sqle);
      // SQLState class 02 is the standard "no data" class.
      if (sqle.getSQLState().startsWith("02") && sqle.getErrorCode() == 100)
        throw new DataObjectException("Update or delete DO is out of synch", sqle);
      if (sqle.getSQLState().equals("S1000") && sqle.getErrorCode() == -268)
        throw new DataObjectException("Integrity constraint violation", sqle);
      throw new DataObjectException("Data Object Error", sqle);
    }
    catch (ObjectIdException oie) {
      throw new DataObjectException("Object ID Error", oie);
    }
    catch (DatabaseManagerException dbme) {
      throw new DataObjectException("Database connection Error", dbme);
    }
    finally {
      // The query is released on success and on every exception path.
      if (null != query)
        query.release();
    }
  }

  /**
   * Returns null once every object has been returned, or when no result exists.
   */
  public TypeDefinitionDO getNextDO() throws DataObjectException, NonUniqueQueryException {
    if (needToRun)
      runQuery();

    if (null == DOs)
      return null;

    if (arrayIndex < DOs.size())
      return (TypeDefinitionDO) DOs.elementAt(arrayIndex++);
    else
      return null;
  }

  /**
   * A null id adds no criterion at all. Otherwise the query becomes unique-instance, the cache
   * snapshot keeps only the object with that OId, and the primary key is matched exactly.
   */
  public void setQueryOId(ObjectId id) {
    if (null == id)
      return;
    requireUniqueInstance();
    for (int i = 0; i < cacheHits.size(); i++) {
      TypeDefinitionDO tddo = (TypeDefinitionDO) cacheHits.elementAt(i);
      if (null != tddo) {
        ObjectId oId = tddo.getOId();
        if (null == oId || !oId.equals(id)) {
          // The index is stepped back after a removal, so the element that shifts into slot i is
          // checked next rather than skipped.
          cacheHits.removeElementAt(i--);
        }
      }
    }
    // This criterion only affects the database path; the cache path relies on the filtering of
    // cacheHits above, so the two must select the same row.
    builder.addWhere(TypeDefinitionDO.PrimaryKey, id.toBigDecimal(), "=");
  }

  public void requireUniqueInstance() {
    uniqueInstance = true;
  }

  /**
   * Called back by query.query(this). The result set is stored in a field, because runQuery
   * reads it after that call returns.
   */
  public ResultSet executeQuery(DBConnection conn) throws SQLException
  {
    resultSet = builder.executeQuery(conn);
    return resultSet;
  }
}
