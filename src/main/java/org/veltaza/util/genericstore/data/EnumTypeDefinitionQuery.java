/*
 * Builds, runs and pages through queries on the GENERICENUMTYPEDEFINITION table, and returns the
 * matching rows as EnumTypeDefinitionDO objects. Callers add conditions through the setQuery*,
 * setDBMatch* and setUserMatch* methods. Each condition becomes a WHERE clause in the shared
 * QueryBuilder, and while it can, it also filters cacheHits, a snapshot of the DO class's cache
 * taken in reset(). Ordering, OR, parentheses, LIKE clauses, some operators and a user each set
 * hitDb, and then runQuery reads from the database instead of the snapshot. getDOArray, getNextDO
 * and getCount run the query lazily, once per reset(). The overloads that take a User check
 * attribute access before they add a condition.
 */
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
import com.lutris.dods.builder.generator.query.QueryException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.veltaza.dods.access.AccessEvalException;
import org.veltaza.dods.access.AccessException;
import org.veltaza.dods.access.AccessRightException;
import org.veltaza.dods.access.User;

/**
 * Serves as the Query callback for DBQuery: query.query(this) leads to executeQuery, which keeps
 * the result set in a field for runQuery or selectCount to read.
 */
public class EnumTypeDefinitionQuery implements Query {
  private QueryBuilder builder;
  /**
   * Set only by executeQuery. It is read right after DBQuery.query(this) returns, so it is valid
   * only during runQuery or selectCount.
   */
  private ResultSet resultSet = null;
  /**
   * Set by requireUniqueInstance (and so by setQueryOId). runQuery then checks DO-get access
   * instead of query-find access, and it throws when more than one object is found.
   */
  private boolean uniqueInstance = false;
  /**
   * Results of the last run. It stays null until runQuery succeeds and again after reset().
   */
  private EnumTypeDefinitionDO [] DOs = null;
  /**
   * Cursor into DOs for getNextDO. runQuery sets it to 0 after a successful run.
   */
  private int arrayIndex = -1;
  /**
   * Makes the getters run the query only once. Only reset() sets it back to true.
   */
  private boolean needToRun = true;
  /**
   * Cache objects that still satisfy every condition added so far. The setQuery* methods remove
   * entries that fail a comparison.
   */
  private Vector cacheHits = null;
  /**
   * Non-null only through the User constructor. It turns on per-row access checks and
   * restrictQuery in runQuery.
   */
  private User user = null;
  /**
   * Never set to true in this class, so the empty-cache test in runQuery does not fire here.
   */
  private boolean partialCache = false;
  /**
   * When true, runQuery reads from the database and ignores cacheHits. Once set, it stays true,
   * because reset() does not clear it.
   */
  private boolean hitDb = false;
  /**
   * When true, runQuery drops rows whose handle it has already added.
   */
  private boolean unique = false;
  /**
   * Number of qualifying rows to leave out before collecting. It applies on the cache path too.
   */
  private int readSkip = 0;
  /**
   * Largest number of DOs to collect from the database. 0 means no limit. The cache path ignores
   * it.
   */
  private int databaseLimit = 0;
  /**
   * Set by runQuery when more rows were available than databaseLimit allowed.
   */
  private boolean databaseLimitExceeded = false;

  /**
   * Creates a query without a user, so hitDb starts false and the cache snapshot can answer simple
   * equality conditions.
   */
  public EnumTypeDefinitionQuery() {
    builder = new QueryBuilder("GENERICENUMTYPEDEFINITION", "GENERICENUMTYPEDEFINITION.*");
    try {
      // A failure here is only printed to standard output, and construction goes on.
      builder.setDatabaseVendor("MSQL");
    }
    catch (Exception e) {
      System.out.println("Database vendor error");
    }
    // Sets the SQL pattern syntax: LIKE with % and _, plus one escape character that is also
    // passed to the ESCAPE clause.
    builder.setStringMatchDetails("LIKE", "%", "_", "\u00a7", "\u00a7", "ESCAPE '\u00a7'");
    // Sets the wildcards callers type (* and ?), which convertUserSearchValue turns into the SQL
    // forms above. No wildcard is appended and values are not trimmed, which setDBMatch* depends
    // on when it picks LIKE or equality.
    builder.setUserStringWildcard("*");
    builder.setUserStringSingleWildcard("?");
    builder.setUserStringSingleWildcardEscape("\u00a7");
    builder.setUserStringWildcardEscape("\u00a7");
    builder.setUserStringAppendWildcard(false);
    builder.setUserStringTrim(false);
    
    // Takes the cache snapshot and marks the query as needing to run. It is the last step, after
    // the builder is configured.
    reset();
  }
  
  /**
   * Checks query access before anything is built, so an unauthorised user gets
   * AccessRightException and no object.
   */
  public EnumTypeDefinitionQuery(User user) throws AccessException {
    assertQueryAccess(user);
    builder = new QueryBuilder("GENERICENUMTYPEDEFINITION", "GENERICENUMTYPEDEFINITION.*");
    try {
      builder.setDatabaseVendor("MSQL");
    }
    catch (Exception e) {
      System.out.println("Database vendor error");
    }
    builder.setStringMatchDetails("LIKE", "%", "_", "\u00a7", "\u00a7", "ESCAPE '\u00a7'");
    builder.setUserStringWildcard("*");
    builder.setUserStringSingleWildcard("?");
    builder.setUserStringSingleWildcardEscape("\u00a7");
    builder.setUserStringWildcardEscape("\u00a7");
    builder.setUserStringAppendWildcard(false);
    builder.setUserStringTrim(false);
    this.user = user;
    // Forces the database path, because runQuery runs its per-row access checks only on rows read
    // from the database. Rows from the cache snapshot would skip those checks.
    hitDb = true;
    reset();
  }

  /**
   * Throws AccessRightException, marked with the "Query" action and this class name, when
   * hasQueryAccess returns false.
   */
  public static void assertQueryAccess(User user) throws AccessException
  {
    if (!hasQueryAccess(user))
      throw new AccessRightException("No access !", user, "Query", 
        null, "EnumTypeDefinitionQuery", null, null, null, null, null);
  }

  /**
   * Passes the DO class name to the user's own check. A null user throws NullPointerException.
   */
  public static boolean hasQueryAccess(User user) throws AccessEvalException
  {
    return user.hasQueryAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO");
  }

  public User getUser()
  {
    return user;
  }

  /**
   * Switches runQuery to the branch that removes duplicate handles.
   */
  public void setUnique(boolean unique)
  {
    this.unique = unique;
  }

  public boolean getUnique()
  {
    return unique;
  }

  /**
   * Rows skipped here still count toward the SQL row cap that runQuery sets, which is readSkip +
   * databaseLimit + 1.
   */
  public void setReadSkip(int readSkip)
  {
    this.readSkip = readSkip;
  }

  public int getReadSkip()
  {
    return readSkip;
  }

  /**
   * Also makes getCount run the full query instead of SELECT count(*).
   */
  public void setDatabaseLimit(int databaseLimit)
  {
    this.databaseLimit = databaseLimit;
  }

  public int getDatabaseLimit()
  {
    return databaseLimit;
  }

  /**
   * Meaningful only after a run. runQuery clears it at the start of each run.
   */
  public boolean getDatabaseLimitExceeded()
  {
    return databaseLimitExceeded;
  }

  /**
   * Forces the next run to read from the database even when the cache could answer.
   */
  public void hitDatabase()
  {
    hitDb = true;
  }

  /**
   * These wrappers change the builder's settings for user search strings. The settings take effect
   * on later setUserMatch* and setDBMatch* calls, not on conditions already added.
   */
  public void setUserStringWildcard(String wildcard)
  {
    builder.setUserStringWildcard(wildcard);
  }

  public void setUserStringSingleWildcard(String singleWildcard)
  {
    builder.setUserStringSingleWildcard(singleWildcard);
  }

  public void setUserStringSingleWildcardEscape(String singleWildcardEscape)
  {
    builder.setUserStringSingleWildcardEscape(singleWildcardEscape);
  }

  public void setUserStringWildcardEscape(String wildcardEscape)
  {
    builder.setUserStringWildcardEscape(wildcardEscape);
  }

  public void setUserStringAppendWildcard(boolean appendWildcard)
  {
    builder.setUserStringAppendWildcard(appendWildcard);
  }

  public void setUserStringTrim(boolean trim)
  {
    builder.setUserStringTrim(trim);
  }

  public String getUserStringWildcard()
  {
    return builder.getUserStringWildcard();
  }

  public String getUserStringSingleWildcard()
  {
    return builder.getUserStringSingleWildcard();
  }

  public String getUserStringSingleWildcardEscape()
  {
    return builder.getUserStringSingleWildcardEscape();
  }

  public String getUserStringWildcardEscape()
  {
    return builder.getUserStringWildcardEscape();
  }

  public boolean getUserStringAppendWildcard()
  {
    return builder.getUserStringAppendWildcard();
  }

  public boolean getUserStringTrim()
  {
    return builder.getUserStringTrim();
  }
  
  /**
   * Fills DOs from the database or from cacheHits and applies readSkip, databaseLimit, unique and
   * the access checks. Every failure is turned into DataObjectException or
   * NonUniqueQueryException.
   */
  private void runQuery() throws DataObjectException, NonUniqueQueryException {
    // Cleared before any work, so a run that fails is not retried by getDOArray or getNextDO until
    // reset() is called.
    needToRun = false;
    databaseLimitExceeded = false;
    arrayIndex = -1;
    DBQuery query = null;
    try {
      // An empty snapshot in partial-cache mode can't prove that no rows exist, so the database is
      // asked.
      if (partialCache && 0 == cacheHits.size())
        hitDb = true;
      Vector vector;
      if (hitDb) {
        try {
          // Lets the user object act on this query before it is sent. An evaluation error stops
          // the run.
          if (null != user)
            user.restrictQuery(this);
        }
        catch (AccessEvalException e) {
          throw new DataObjectException("AccessException in restrictQuery", e);
        }
        query = DODS.getDatabaseManager().createQuery();
        // The database is asked for the skipped rows and one row more than the limit so that
        // the loop below can detect overflow. This only happens without a user, because with a user, rows that fail the
        // access checks are dropped afterwards and would distort the count.
        if (null == user && 0 != databaseLimit && !unique)
          setMaxRows(readSkip + databaseLimit + 1);
        query.query(this);
        vector = new Vector();
        int skipped = 0;
        int i = 0;
        boolean next;
        // The loop reads the next row before it tests the limit. Example: limit 10, readSkip 5, no
        // user gives setMaxRows(16); after 10 DOs are added, the loop reads row 16, next is true,
        // and the loop stops with overflow detected.
        if (!unique) {
          while ((next = resultSet.next()) && (0 == databaseLimit || vector.size() < databaseLimit)) {
            // The access check runs before skipping, so readSkip counts only rows the user may
            // see. Rows the user can't see are neither skipped nor added.
            if (null != user) {
              EnumTypeDefinitionDO etddo = EnumTypeDefinitionDO.createExisting(resultSet);
              try {
                // A query for a unique instance checks DO-get access. Any other query checks
                // query-find access.
                if (!uniqueInstance) {
                  if (etddo.hasQueryFindAccess(user)) {
                    if (skipped >= readSkip)
                      vector.addElement(etddo);
                    else
                      skipped++;
                  }
                }
                else {
                  if (etddo.hasDOGetAccess(user)) {
                    if (skipped >= readSkip)
                      vector.addElement(etddo);
                    else
                      skipped++;
                  }
                }
              }
              catch (AccessException e) {
                throw new DataObjectException("AccessException in runQuery()", e);
              }
            }
            else {
              if (skipped >= readSkip)
                vector.addElement(EnumTypeDefinitionDO.createExisting(resultSet));
              else
                skipped++;
            }
          }
        }
        else {
          // Only handles of DOs already added go into the set, so while rows are being skipped the
          // set stays empty and every qualifying row counts toward readSkip. After that, a
          // repeated handle is dropped. The limit counts distinct added handles.
          HashSet set = new HashSet(databaseLimit * 2);
          while ((next = resultSet.next()) && (0 == databaseLimit || set.size() < databaseLimit)) {
            // Here every row becomes a DO before the access check, because the DO's handle is
            // needed either way.
            EnumTypeDefinitionDO etddo = EnumTypeDefinitionDO.createExisting(resultSet);
            if (null != user) {
              try {
                if (!uniqueInstance) {
                  if (etddo.hasQueryFindAccess(user)) {
                    if (skipped >= readSkip) {
                      if (!set.contains(etddo.getHandle())) {
                        vector.addElement(etddo);
                        set.add(etddo.getHandle());
                      }
                      else
                        skipped++;
                    }
                    else if (!set.contains(etddo.getHandle()))
                      skipped++;
                  }
                }
                else {
                  if (etddo.hasDOGetAccess(user)) {
                    if (skipped >= readSkip) {
                      if (!set.contains(etddo.getHandle())) {
                        vector.addElement(etddo);
                        set.add(etddo.getHandle());
                      }
                      else
                        skipped++;
                    }
                    else if (!set.contains(etddo.getHandle()))
                      skipped++;
                  }
                }
              }
              catch (AccessException e) {
                throw new DataObjectException("AccessException in runQuery()", e);
              }
            }
            else {
              if (skipped >= readSkip) {
                if (!set.contains(etddo.getHandle())) {
                  vector.addElement(etddo);
                  set.add(etddo.getHandle());
                }
                else
                  skipped++;
              }
              else if (!set.contains(etddo.getHandle()))
                skipped++;
            }
          }
        }
        // True only when the loop stopped at the limit with a row still unread. The result set is
        // closed at once.
        if (vector.size() == databaseLimit && next) {
          resultSet.close();
          databaseLimitExceeded = true;
        }
      }
      else {
        // On the cache path, readSkip is applied to the snapshot, and databaseLimit and access
        // checks are not. Example: 5 entries left and readSkip 2 give entries 2 through 4.
        // readSkip 7 gives an empty result.
        if (readSkip < cacheHits.size())
          vector = new Vector(cacheHits.subList(readSkip, cacheHits.size()));
        else
          vector = new Vector();
      }
      // Checked after both paths, so a unique-instance query fails whether the duplicates came
      // from the database or from the cache.
      if (vector.size() > 1 && uniqueInstance)
        throw new NonUniqueQueryException("Too many rows returned from database");
      DOs = new EnumTypeDefinitionDO[vector.size()];
      for (int i = 0; i < vector.size(); i++) {
        DOs[i] = (EnumTypeDefinitionDO) vector.elementAt(i);
      }
      // Reached only on success. After a failure, DOs is left as it was before the run, which is
      // null on the first run after reset().
      arrayIndex = 0;
    }
    catch (SQLException sqle) {
      // The SQL state is checked for null first, so the string tests below can't throw. Two
      // specific state and error-code pairs get their own messages, and every other case gets a
      // generic one.
      if (null == sqle.getSQLState())
        throw new DataObjectException("Unknown SQLException", sqle);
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
      // The DBQuery is released even when a row read or an access check throws. The query is null
      // on the cache path.
      if (null != query)
        query.release();
    }
  }

  /**
   * Capping rows is done only in SQL, so it also forces the database path.
   */
  public void setMaxRows(int maxRows) throws DataObjectException, NonUniqueQueryException {
    hitDb = true;
    builder.setMaxRows(maxRows);
  }

  /**
   * Runs at most once per reset(). Repeated calls return the same array. It may return null after
   * a failed run.
   */
  public EnumTypeDefinitionDO [] getDOArray() throws DataObjectException, NonUniqueQueryException {
    if (needToRun)
      runQuery();
    return DOs;
  }
  
  /**
   * Returns DOs in order and then null. It also returns null when DOs is null.
   */
  public EnumTypeDefinitionDO getNextDO() throws DataObjectException, NonUniqueQueryException {
    if (needToRun)
      runQuery();
      
    if (null == DOs)
      return null;
      
    if (arrayIndex < DOs.length)
      return DOs[arrayIndex++];
    else
      return null;
  }

  /**
   * A null id adds no condition at all. Otherwise the query becomes unique-instance, the snapshot
   * keeps only the object with an equal OId, and the primary key must equal the id's BigDecimal
   * value.
   */
  public void setQueryOId(ObjectId id) {
    if (null == id)
      return;
    requireUniqueInstance();
    // After a removal, i-- makes the loop look again at the element that moved into slot i. Null
    // entries are left in place.
    for (int i = 0; i < cacheHits.size(); i++) {
      EnumTypeDefinitionDO etddo = (EnumTypeDefinitionDO) cacheHits.elementAt(i);
      if (null != etddo) {
        boolean exists = true;
        ObjectId oId = etddo.getOId();
        if (null == oId || !oId.equals(id)) {
          cacheHits.removeElementAt(i--);
        }
      }
    }        
    builder.addWhere(EnumTypeDefinitionDO.PrimaryKey, id.toBigDecimal(), "=");
  }

  /**
   * Fails with ObjectIdException if the ObjectId constructor rejects the handle string.
   */
  public void setQueryHandle(String handle) throws ObjectIdException {
    setQueryOId(new ObjectId(handle));
  }

  public void requireUniqueInstance() {
    uniqueInstance = true;
  }

  /**
   * Clears the conditions, the results and the unique-instance mark. hitDb, user, unique, readSkip
   * and databaseLimit are kept, so a query reused after reset() still reads from the database once
   * it has done so.
   */
  public void reset() {
    cacheHits = new Vector();
    Enumeration cacheContents = EnumTypeDefinitionDO.getCacheContents();
    if (null != cacheContents) {
      while (cacheContents.hasMoreElements()) {
        cacheHits.addElement(cacheContents.nextElement());
      }
    }
    DOs = null;
    uniqueInstance = false;
    needToRun = true;
    builder.reset();
  }

  /**
   * Returns its argument unchanged. Every exact/operator overload uses it to pick "=" or "%x%".
   */
  private boolean exactFlag(boolean flag)
  {
    return flag;
  }

  /**
   * Called back through DBQuery.query(this) with the connection. The result set is stored for the
   * caller to iterate and close.
   */
  public ResultSet executeQuery(DBConnection conn) throws SQLException
  {
    resultSet = builder.executeQuery(conn);
    return resultSet;
  }
    
  /**
   * Always throws. Rows are read directly from resultSet in runQuery.
   */
  public Object next(ResultSet resultSet) throws SQLException, ObjectIdException
  {
    throw new ObjectIdException("next() should not be used.  Use getNextDO() instead.");
  }
  
  public String convertUserSearchValue(String userValue)
  {
    return builder.convertUserSearchValue(userValue);
  }
  
  public boolean containsWildcards(String searchValue)
  {
    return builder.containsWildcards(searchValue);
  }
  
  /**
   * Uses SELECT count(*) only before the first run, with no limit and no user. That branch ignores
   * readSkip, unique and the cache snapshot. In every other case it runs the full query and
   * returns the number of DOs.
   */
  public int getCount() throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException
  {            
    int count = 0;
    // The count branch leaves needToRun true, so a later getDOArray still runs the real query.
    if (needToRun && 0 == databaseLimit && null == user)
      count = selectCount();
    else {
      if (needToRun)
        runQuery();
      count = DOs.length;
    }
    return count;
  }
  
  /**
   * Swaps the select clause for count(*) and puts it back in finally, so the builder's SELECT is
   * restored even on failure. It reads from the database whatever hitDb is.
   */
  public int selectCount() throws SQLException, DatabaseManagerException
  {
    int count = 0;
    String selectClause = builder.getSelectClause();
    builder.setSelectClause(" count(*) as \"counter\" ");
    DBQuery query = DODS.getDatabaseManager().createQuery();
    try {
      query.query(this);
      // Expects exactly one row. The value is read by the "counter" alias set above.
      resultSet.next();
      count = resultSet.getInt("counter");
      resultSet.close();
    } finally {
      query.release();
      builder.close();
      resultSet = null;
      builder.setSelectClause(selectClause);
    }
    return count;
  }

  /**
   * For any operator other than x, X, U or u, the snapshot is filtered with builder.compare. Those
   * four skip the filter and force the database. The WHERE clause is always added.
   */
  public void setQueryLONGNAME(String value, String operator) throws DataObjectException, QueryException
  {
    if (operator.equals("x") || operator.equals("X") || operator.equals("U") || operator.equals("u"))
    {
      hitDb = true;
    }
    else
    {
      // The loop tests !hitDb, so once the database path is chosen the snapshot is no longer
      // filtered. It is not used then anyway.
      for (int i = 0; i < cacheHits.size() && !hitDb; i++)
      {
        EnumTypeDefinitionDO etddo = (EnumTypeDefinitionDO) cacheHits.elementAt(i);
        if (null != etddo)
        {
          boolean results = false;
          if (!builder.compare(etddo.getLONGNAME(), value, operator))
          {
            cacheHits.removeElementAt(i--);
          }
        }
      }
    }
    // Added even when the cache answered, so the builder always holds the full condition in case a
    // later step forces the database.
    builder.addWhere(EnumTypeDefinitionDO.LONGNAME, value, operator);
  }
  
  /**
   * exact=false picks the "%x%" operator, which goes to both the cache compare and the SQL
   * condition.
   */
  public void setQueryLONGNAME(String value, boolean exact) throws DataObjectException, QueryException
  {
    String operator = "=";
    if (!exactFlag(exact))
      operator = "%x%";
    setQueryLONGNAME(value, operator);
  }
  
  public void setQueryLONGNAME(String value) throws DataObjectException, QueryException
  {
    setQueryLONGNAME(value, true);
  }

  /**
   * A snapshot has no order, so any ORDER BY forces the database path.
   */
  public void addOrderByLONGNAME(boolean ascendingOrder)
  {
    hitDb = true;
    builder.addOrderByColumn("LONGNAME", ascendingOrder ? "ASC" : "DESC");
  }
  
  public void addOrderByLONGNAME()
  {
    hitDb = true;
    builder.addOrderByColumn("LONGNAME", "ASC");
  }

  /**
   * The access check runs first, so when it fails, nothing is added to the builder or the
   * snapshot.
   */
  public void setQueryLONGNAME(String value, boolean exact, User user) throws DataObjectException, QueryException, AccessException
  {
    String operator = "=";
    if (!exactFlag(exact))
      operator = "%x%";
    assertQueryAttrLONGNAMEAccess(value, operator, user);
    setQueryLONGNAME(value, operator);
  }

  /**
   * Asks the user about "=" and then adds an exact condition.
   */
  public void setQueryLONGNAME(String value, User user) throws DataObjectException, QueryException, AccessException
  {
    assertQueryAttrLONGNAMEAccess(value, "=", user);
    setQueryLONGNAME(value);
  }

  public void setQueryLONGNAME(String value, String operator, User user)
    throws DataObjectException, QueryException, AccessException
  {
    assertQueryAttrLONGNAMEAccess(value, operator, user);
    setQueryLONGNAME(value, operator);
  }

  /**
   * Maps exact to "=" or "%x%" the same way setQueryLONGNAME does, so the operator checked is the
   * one that would be used.
   */
  public void assertQueryAttrLONGNAMEAccess(String value, boolean exact, User user)
    throws AccessException
  {
    String operator = "=";
    if (!exactFlag(exact))
      operator = "%x%";
    if (!hasQueryAttrLONGNAMEAccess(value, operator, user))
      throw new AccessRightException("No access !", user, "QueryAttr", 
        null, "EnumTypeDefinitionDO", "LONGNAME", null, null, null, operator);
  }

  public void assertQueryAttrLONGNAMEAccess(String value, String operator, User user)
    throws AccessException
  {
    if (!hasQueryAttrLONGNAMEAccess(value, operator, user))
      throw new AccessRightException("No access !", user, "QueryAttr", 
        null, "EnumTypeDefinitionDO", "LONGNAME", null, null, null, operator);
  }

  public void assertQueryAttrLONGNAMEAccess(String value, User user)
    throws AccessException
  {
    if (!hasQueryAttrLONGNAMEAccess(value, "=", user))
      throw new AccessRightException("No access !", user, "QueryAttr", 
        null, "EnumTypeDefinitionDO", "LONGNAME", null, null, null, "=");
  }

  /**
   * The user decides with the DO class name, a class:attribute key, the value and the operator. A
   * null user throws NullPointerException.
   */
  public boolean hasQueryAttrLONGNAMEAccess(String value, boolean exact, User user)
    throws AccessEvalException
  {
    String operator = "=";
    if (!exactFlag(exact))
      operator = "%x%";
    return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:LONGNAME", value, operator);
  }

  public boolean hasQueryAttrLONGNAMEAccess(String value, String operator, User user)
    throws AccessEvalException
  {
    return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:LONGNAME", value, operator);
  }

  public boolean hasQueryAttrLONGNAMEAccess(String value, User user)
    throws AccessEvalException
  {
    return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:LONGNAME", value, "=");
  }

  /**
   * Turns user wildcards (* and ?) into SQL form first, then lets setDBMatchLONGNAME choose
   * between LIKE and equality.
   */
  public void setUserMatchLONGNAME(String searchValue) throws DataObjectException, QueryException {
    String likeValue = convertUserSearchValue(searchValue);
    setDBMatchLONGNAME(likeValue);
  }
    
  public void setUserMatchLONGNAME(String searchValue, User user) throws DataObjectException, QueryException, AccessException {
    String likeValue = convertUserSearchValue(searchValue);
    setDBMatchLONGNAME(likeValue, user);
  }
    
  /**
   * A value with SQL wildcards, or an append-wildcard setting, becomes a LIKE clause, and the
   * cache can't evaluate that, so the database is forced. Any other value takes the "=" path and
   * still filters the snapshot.
   */
  public void setDBMatchLONGNAME(String likeValue) throws DataObjectException, QueryException {
    if (containsWildcards(likeValue) || builder.getUserStringAppendWildcard())
    {
      builder.addMatchClause(EnumTypeDefinitionDO.LONGNAME, likeValue);
      hitDb = true;
    }
    else
    {
      setQueryLONGNAME(likeValue, "=");
    }
  }
    
  public void setDBMatchLONGNAME(String likeValue, User user) throws DataObjectException, QueryException, AccessException {
    // The access check gets the operator this value will actually get: "=" for a plain value, and
    // "%x%" when it goes to a LIKE clause.
    assertQueryAttrLONGNAMEAccess(likeValue, !(containsWildcards(likeValue) || builder.getUserStringAppendWildcard()), user);
    setDBMatchLONGNAME(likeValue);
  }
  /**
   * Same flow as setQueryLONGNAME(String, String), but it compares and constrains the SHORTNAME
   * column.
   */
  public void setQuerySHORTNAME(String value, String operator) throws DataObjectException, QueryException
  {
    if (operator.equals("x") || operator.equals("X") || operator.equals("U") || operator.equals("u"))
    {
      hitDb = true;
    }
    else
    {
      for (int i = 0; i < cacheHits.size() && !hitDb; i++)
      {
        EnumTypeDefinitionDO etddo = (EnumTypeDefinitionDO) cacheHits.elementAt(i);
        if (null != etddo)
        {
          boolean results = false;
          // A cached object whose SHORTNAME fails the comparison can no longer be returned from
          // the cache, so it is removed from the snapshot.
          if (!builder.compare(etddo.getSHORTNAME(), value, operator))
          {
            cacheHits.removeElementAt(i--);
          }
        }
      }
    }
    builder.addWhere(EnumTypeDefinitionDO.SHORTNAME, value, operator);
  }
  
  public void setQuerySHORTNAME(String value, boolean exact) throws DataObjectException, QueryException
  {
    String operator = "=";
    if (!exactFlag(exact))
      operator = "%x%";
    setQuerySHORTNAME(value, operator);
  }
  
  public void setQuerySHORTNAME(String value) throws DataObjectException, QueryException
  {
    setQuerySHORTNAME(value, true);
  }

  /**
   * Forces the database path for the same reason as the LONGNAME ordering.
   */
  public void addOrderBySHORTNAME(boolean ascendingOrder)
  {
    hitDb = true;
    builder.addOrderByColumn("SHORTNAME", ascendingOrder ? "ASC" : "DESC");
  }
  
  public void addOrderBySHORTNAME()
  {
    hitDb = true;
    builder.addOrderByColumn("SHORTNAME", "ASC");
  }

  /**
   * Checks SHORTNAME access with the operator chosen from exact before adding the condition.
   */
  public void setQuerySHORTNAME(String value, boolean exact, User user) throws DataObjectException, QueryException, AccessException
  {
    String operator = "=";
    if (!exactFlag(exact))
      operator = "%x%";
    assertQueryAttrSHORTNAMEAccess(value, operator, user);
    setQuerySHORTNAME(value, operator);
  }

  public void setQuerySHORTNAME(String value, User user) throws DataObjectException, QueryException, AccessException
  {
    assertQueryAttrSHORTNAMEAccess(value, "=", user);
    setQuerySHORTNAME(value);
  }

  public void setQuerySHORTNAME(String value, String operator, User user)
    throws DataObjectException, QueryException, AccessException
  {
    assertQueryAttrSHORTNAMEAccess(value, operator, user);
    setQuerySHORTNAME(value, operator);
  }

  public void assertQueryAttrSHORTNAMEAccess(String value, boolean exact, User user)
    throws AccessException
  {
    String operator = "=";
    if (!exactFlag(exact))
      operator = "%x%";
    if (!hasQueryAttrSHORTNAMEAccess(value, operator, user))
      throw new AccessRightException("No access !", user, "QueryAttr", 
        null, "EnumTypeDefinitionDO", "SHORTNAME", null, null, null, operator);
  }

  public void assertQueryAttrSHORTNAMEAccess(String value, String operator, User user)
    throws AccessException
  {
    if (!hasQueryAttrSHORTNAMEAccess(value, operator, user))
      throw new AccessRightException("No access !", user, "QueryAttr", 
        null, "EnumTypeDefinitionDO", "SHORTNAME", null, null, null, operator);
  }

  public void assertQueryAttrSHORTNAMEAccess(String value, User user)
    throws AccessException
  {
    if (!hasQueryAttrSHORTNAMEAccess(value, "=", user))
      throw new AccessRightException("No access !", user, "QueryAttr", 
        null, "EnumTypeDefinitionDO", "SHORTNAME", null, null, null, "=");
  }

  /**
   * Asks the user about the SHORTNAME attribute key with the operator derived from exact.
   */
  public boolean hasQueryAttrSHORTNAMEAccess(String value, boolean exact, User user)
    throws AccessEvalException
  {
    String operator = "=";
    if (!exactFlag(exact))
      operator = "%x%";
    return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:SHORTNAME", value, operator);
  }

  public boolean hasQueryAttrSHORTNAMEAccess(String value, String operator, User user)
    throws AccessEvalException
  {
    return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:SHORTNAME", value, operator);
  }

  public boolean hasQueryAttrSHORTNAMEAccess(String value, User user)
    throws AccessEvalException
  {
    return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:SHORTNAME", value, "=");
  }

  /**
   * Converts the user's wildcards, then goes through setDBMatchSHORTNAME.
   */
  public void setUserMatchSHORTNAME(String searchValue) throws DataObjectException, QueryException {
    String likeValue = convertUserSearchValue(searchValue);
    setDBMatchSHORTNAME(likeValue);
  }
    
  public void setUserMatchSHORTNAME(String searchValue, User user) throws DataObjectException, QueryException, AccessException {
    String likeValue = convertUserSearchValue(searchValue);
    setDBMatchSHORTNAME(likeValue, user);
  }
    
  /**
   * A LIKE clause forces the database. A plain value falls back to an exact SHORTNAME condition
   * that the cache can still answer.
   */
  public void setDBMatchSHORTNAME(String likeValue) throws DataObjectException, QueryException {
    if (containsWildcards(likeValue) || builder.getUserStringAppendWildcard())
    {
      builder.addMatchClause(EnumTypeDefinitionDO.SHORTNAME, likeValue);
      hitDb = true;
    }
    else
    {
      setQuerySHORTNAME(likeValue, "=");
    }
  }
    
  /**
   * The access check gets "=" or "%x%" to match the path setDBMatchSHORTNAME will take.
   */
  public void setDBMatchSHORTNAME(String likeValue, User user) throws DataObjectException, QueryException, AccessException {
    assertQueryAttrSHORTNAMEAccess(likeValue, !(containsWildcards(likeValue) || builder.getUserStringAppendWildcard()), user);
    setDBMatchSHORTNAME(likeValue);
  }
  /**
   * Same flow as the LONGNAME version, applied to KEYVALUE. The four listed operators skip cache
   * filtering and force the database.
   */
  public void setQueryKEYVALUE(String value, String operator) throws DataObjectException, QueryException
  {
    if (operator.equals("x") || operator.equals("X") || operator.equals("U") || operator.equals("u"))
    {
      hitDb = true;
    }
    else
    {
      for (int i = 0; i < cacheHits.size() && !hitDb; i++)
      {
        EnumTypeDefinitionDO etddo = (EnumTypeDefinitionDO) cacheHits.elementAt(i);
        if (null != etddo)
        {
          boolean results = false;
          // Removes cached objects whose KEYVALUE fails the comparison, so the cache path returns
          // only matching rows.
          if (!builder.compare(etddo.getKEYVALUE(), value, operator))
          {
            cacheHits.removeElementAt(i--);
          }
        }
      }
    }
    builder.addWhere(EnumTypeDefinitionDO.KEYVALUE, value, operator);
  }
  
  public void setQueryKEYVALUE(String value, boolean exact) throws DataObjectException, QueryException
  {
    String operator = "=";
    if (!exactFlag(exact))
      operator = "%x%";
    setQueryKEYVALUE(value, operator);
  }
  
  public void setQueryKEYVALUE(String value) throws DataObjectException, QueryException
  {
    setQueryKEYVALUE(value, true);
  }

  /**
   * Ordering by KEYVALUE is done only in SQL, so the database is forced.
   */
  public void addOrderByKEYVALUE(boolean ascendingOrder)
  {
    hitDb = true;
    builder.addOrderByColumn("KEYVALUE", ascendingOrder ? "ASC" : "DESC");
  }
  
  public void addOrderByKEYVALUE()
  {
    hitDb = true;
    builder.addOrderByColumn("KEYVALUE", "ASC");
  }

  /**
   * Checks KEYVALUE access before changing any state, so a refused call leaves the query
   * unchanged.
   */
  public void setQueryKEYVALUE(String value, boolean exact, User user) throws DataObjectException, QueryException, AccessException
  {
    String operator = "=";
    if (!exactFlag(exact))
      operator = "%x%";
    assertQueryAttrKEYVALUEAccess(value, operator, user);
    setQueryKEYVALUE(value, operator);
  }

  public void setQueryKEYVALUE(String value, User user) throws DataObjectException, QueryException, AccessException
  {
    assertQueryAttrKEYVALUEAccess(value, "=", user);
    setQueryKEYVALUE(value);
  }

  public void setQueryKEYVALUE(String value, String operator, User user)
    throws DataObjectException, QueryException, AccessException
  {
    assertQueryAttrKEYVALUEAccess(value, operator, user);
    setQueryKEYVALUE(value, operator);
  }

  public void assertQueryAttrKEYVALUEAccess(String value, boolean exact, User user)
    throws AccessException
  {
    String operator = "=";
    if (!exactFlag(exact))
      operator = "%x%";
    if (!hasQueryAttrKEYVALUEAccess(value, operator, user))
      throw new AccessRightException("No access !", user, "QueryAttr", 
        null, "EnumTypeDefinitionDO", "KEYVALUE", null, null, null, operator);
  }

  public void assertQueryAttrKEYVALUEAccess(String value, String operator, User user)
    throws AccessException
  {
    if (!hasQueryAttrKEYVALUEAccess(value, operator, user))
      throw new AccessRightException("No access !", user, "QueryAttr", 
        null, "EnumTypeDefinitionDO", "KEYVALUE", null, null, null, operator);
  }

  public void assertQueryAttrKEYVALUEAccess(String value, User user)
    throws AccessException
  {
    if (!hasQueryAttrKEYVALUEAccess(value, "=", user))
      throw new AccessRightException("No access !", user, "QueryAttr", 
        null, "EnumTypeDefinitionDO", "KEYVALUE", null, null, null, "=");
  }

  /**
   * Builds the attribute key for KEYVALUE and passes the operator derived from exact to the user.
   */
  public boolean hasQueryAttrKEYVALUEAccess(String value, boolean exact, User user)
    throws AccessEvalException
  {
    String operator = "=";
    if (!exactFlag(exact))
      operator = "%x%";
    return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:KEYVALUE", value, operator);
  }

  public boolean hasQueryAttrKEYVALUEAccess(String value, String operator, User user)
    throws AccessEvalException
  {
    return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:KEYVALUE", value, operator);
  }

  public boolean hasQueryAttrKEYVALUEAccess(String value, User user)
    throws AccessEvalException
  {
    return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:KEYVALUE", value, "=");
  }

  /**
   * User wildcards are converted before the LIKE-or-equality decision in setDBMatchKEYVALUE.
   */
  public void setUserMatchKEYVALUE(String searchValue) throws DataObjectException, QueryException {
    String likeValue = convertUserSearchValue(searchValue);
    setDBMatchKEYVALUE(likeValue);
  }
    
  public void setUserMatchKEYVALUE(String searchValue, User user) throws DataObjectException, QueryException, AccessException {
    String likeValue = convertUserSearchValue(searchValue);
    setDBMatchKEYVALUE(likeValue, user);
  }
    
  /**
   * A LIKE clause forces the database. A plain value becomes an exact KEYVALUE condition.
   */
  public void setDBMatchKEYVALUE(String likeValue) throws DataObjectException, QueryException {
    if (containsWildcards(likeValue) || builder.getUserStringAppendWildcard())
    {
      builder.addMatchClause(EnumTypeDefinitionDO.KEYVALUE, likeValue);
      hitDb = true;
    }
    else
    {
      setQueryKEYVALUE(likeValue, "=");
    }
  }
    
  /**
   * The exact flag for the access check comes from the same test setDBMatchKEYVALUE uses to choose
   * LIKE.
   */
  public void setDBMatchKEYVALUE(String likeValue, User user) throws DataObjectException, QueryException, AccessException {
    assertQueryAttrKEYVALUEAccess(likeValue, !(containsWildcards(likeValue) || builder.getUserStringAppendWildcard()), user);
    setDBMatchKEYVALUE(likeValue);
  }
  /**
   * Same flow as the LONGNAME version, applied to XMLNAME: either filter the snapshot or force the
   * database, then always add the WHERE clause.
   */
  public void setQueryXMLNAME(String value, String operator) throws DataObjectException, QueryException
  {
    if (operator.equals("x") || operator.equals("X") || operator.equals("U") || operator.equals("u"))
    {
      hitDb = true;
    }
    else
    {
      for (int i = 0; i < cacheHits.size() && !hitDb; i++)
      {
        EnumTypeDefinitionDO etddo = (EnumTypeDefinitionDO) cacheHits.elementAt(i);
        if (null != etddo)
        {
          boolean results = false;
          // Uses builder.compare, so the cache applies the same operator meaning the builder
          // applies in SQL.
          if (!builder.compare(etddo.getXMLNAME(), value, operator))
          {
            cacheHits.removeElementAt(i--);
          }
        }
      }
    }
    builder.addWhere(EnumTypeDefinitionDO.XMLNAME, value, operator);
  }
  
  public void setQueryXMLNAME(String value, boolean exact) throws DataObjectException, QueryException
  {
    String operator = "=";
    if (!exactFlag(exact))
      operator = "%x%";
    setQueryXMLNAME(value, operator);
  }
  
  public void setQueryXMLNAME(String value) throws DataObjectException, QueryException
  {
    setQueryXMLNAME(value, true);
  }

  /**
   * Ordering by XMLNAME forces the database path.
   */
  public void addOrderByXMLNAME(boolean ascendingOrder)
  {
    hitDb = true;
    builder.addOrderByColumn("XMLNAME", ascendingOrder ? "ASC" : "DESC");
  }
  
  public void addOrderByXMLNAME()
  {
    hitDb = true;
    builder.addOrderByColumn("XMLNAME", "ASC");
  }

  /**
   * Checks XMLNAME access with the derived operator, then adds the condition.
   */
  public void setQueryXMLNAME(String value, boolean exact, User user) throws DataObjectException, QueryException, AccessException
  {
    String operator = "=";
    if (!exactFlag(exact))
      operator = "%x%";
    assertQueryAttrXMLNAMEAccess(value, operator, user);
    setQueryXMLNAME(value, operator);
  }

  public void setQueryXMLNAME(String value, User user) throws DataObjectException, QueryException, AccessException
  {
    assertQueryAttrXMLNAMEAccess(value, "=", user);
    setQueryXMLNAME(value);
  }

  public void setQueryXMLNAME(String value, String operator, User user)
    throws DataObjectException, QueryException, AccessException
  {
    assertQueryAttrXMLNAMEAccess(value, operator, user);
    setQueryXMLNAME(value, operator);
  }

  public void assertQueryAttrXMLNAMEAccess(String value, boolean exact, User user)
    throws AccessException
  {
    String operator = "=";
    if (!exactFlag(exact))
      operator = "%x%";
    if (!hasQueryAttrXMLNAMEAccess(value, operator, user))
      throw new AccessRightException("No access !", user, "QueryAttr", 
        null, "EnumTypeDefinitionDO", "XMLNAME", null, null, null, operator);
  }

  public void assertQueryAttrXMLNAMEAccess(String value, String operator, User user)
    throws AccessException
  {
    if (!hasQueryAttrXMLNAMEAccess(value, operator, user))
      throw new AccessRightException("No access !", user, "QueryAttr", 
        null, "EnumTypeDefinitionDO", "XMLNAME", null, null, null, operator);
  }

  public void assertQueryAttrXMLNAMEAccess(String value, User user)
    throws AccessException
  {
    if (!hasQueryAttrXMLNAMEAccess(value, "=", user))
      throw new AccessRightException("No access !", user, "QueryAttr", 
        null, "EnumTypeDefinitionDO", "XMLNAME", null, null, null, "=");
  }

  /**
   * Asks the user about the XMLNAME attribute key with the operator derived from exact.
   */
  public boolean hasQueryAttrXMLNAMEAccess(String value, boolean exact, User user)
    throws AccessEvalException
  {
    String operator = "=";
    if (!exactFlag(exact))
      operator = "%x%";
    return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:XMLNAME", value, operator);
  }

  public boolean hasQueryAttrXMLNAMEAccess(String value, String operator, User user)
    throws AccessEvalException
  {
    return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:XMLNAME", value, operator);
  }

  public boolean hasQueryAttrXMLNAMEAccess(String value, User user)
    throws AccessEvalException
  {
    return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumTypeDefinitionDO", "org.veltaza.util.genericstore.data.EnumTypeDefinitionDO:XMLNAME", value, "=");
  }

  /**
   * Converts the user's wildcards, then passes the result to setDBMatchXMLNAME.
   */
  public void setUserMatchXMLNAME(String searchValue) throws DataObjectException, QueryException {
    String likeValue = convertUserSearchValue(searchValue);
    setDBMatchXMLNAME(likeValue);
  }
    
  public void setUserMatchXMLNAME(String searchValue, User user) throws DataObjectException, QueryException, AccessException {
    String likeValue = convertUserSearchValue(searchValue);
    setDBMatchXMLNAME(likeValue, user);
  }
    
  /**
   * A LIKE clause forces the database. Otherwise an exact XMLNAME condition keeps the cache
   * usable.
   */
  public void setDBMatchXMLNAME(String likeValue) throws DataObjectException, QueryException {
    if (containsWildcards(likeValue) || builder.getUserStringAppendWildcard())
    {
      builder.addMatchClause(EnumTypeDefinitionDO.XMLNAME, likeValue);
      hitDb = true;
    }
    else
    {
      setQueryXMLNAME(likeValue, "=");
    }
  }
    
  /**
   * Checks access with the operator that matches the chosen path, then adds the condition.
   */
  public void setDBMatchXMLNAME(String likeValue, User user) throws DataObjectException, QueryException, AccessException {
    assertQueryAttrXMLNAMEAccess(likeValue, !(containsWildcards(likeValue) || builder.getUserStringAppendWildcard()), user);
    setDBMatchXMLNAME(likeValue);
  }
  /**
   * Forces the database first, because conditions a caller adds to the builder directly would
   * never filter the cache snapshot.
   */
  public QueryBuilder getQueryBuilder() {
    hitDatabase();
    return builder;
  }

  /**
   * Cache filtering only removes entries, so every condition is combined as AND. An OR can't be
   * mirrored there, so the database is forced.
   */
  public void or() {
    hitDb = true;
    builder.addWhereOr();
  }
  
  /**
   * Grouping exists only in the SQL clause, so opening or closing a parenthesis forces the
   * database path.
   */
  public void openParen() {
    hitDb = true;
    builder.addWhereOpenParen();
  }
  
  public void closeParen() {
    hitDb = true;
    builder.addWhereCloseParen();
  }
}
