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

public class EnumValueDefinitionQuery implements Query
{

  private QueryBuilder builder;
  private ResultSet resultSet = null;
  private boolean uniqueInstance = false;
  private EnumValueDefinitionDO[] DOs = null;
  private int arrayIndex = -1;
  private boolean needToRun = true;
  private Vector cacheHits = null;
  private User user = null;
  private boolean partialCache = false;
  private boolean hitDb = false;
  private boolean unique = false;
  private int readSkip = 0;
  private int databaseLimit = 0;
  private boolean databaseLimitExceeded = false;

  public EnumValueDefinitionQuery()
  {
    // Every column of GENERICENUMVALUEDEFINITION is selected, because createExisting builds a full
    // DO from each row.
    builder = new QueryBuilder("GENERICENUMVALUEDEFINITION", "GENERICENUMVALUEDEFINITION.*");
    try
    {
      // A vendor error is printed and construction continues with the builder's existing vendor
      // setting.
      builder.setDatabaseVendor("MSQL");
    } catch (Exception e)
    {
      System.out.println("Database vendor error");
    }
    // '§' serves as the escape for both SQL and user wildcards. With these settings a user writes
    // * and ?, which become % and _.
    builder.setStringMatchDetails("LIKE", "%", "_", "§", "§", "ESCAPE '§'");
    builder.setUserStringWildcard("*");
    builder.setUserStringSingleWildcard("?");
    builder.setUserStringSingleWildcardEscape("§");
    builder.setUserStringWildcardEscape("§");
    // Wildcards are not appended and input is not trimmed, so a plain value stays an exact match
    // unless these settings are changed.
    builder.setUserStringAppendWildcard(false);
    builder.setUserStringTrim(false);
    reset();
  }

  public EnumValueDefinitionQuery(User user) throws AccessException
  {
    // Access is checked before any state is set up, so a refused user gets no query object. A null
    // user fails inside hasQueryAccess.
    assertQueryAccess(user);
    builder = new QueryBuilder("GENERICENUMVALUEDEFINITION", "GENERICENUMVALUEDEFINITION.*");
    try
    {
      builder.setDatabaseVendor("MSQL");
    } catch (Exception e)
    {
      System.out.println("Database vendor error");
    }
    builder.setStringMatchDetails("LIKE", "%", "_", "§", "§", "ESCAPE '§'");
    builder.setUserStringWildcard("*");
    builder.setUserStringSingleWildcard("?");
    builder.setUserStringSingleWildcardEscape("§");
    builder.setUserStringWildcardEscape("§");
    builder.setUserStringAppendWildcard(false);
    builder.setUserStringTrim(false);
    this.user = user;
    // A query built for a user always reads the database, so rows can be checked against that
    // user's rights one by one.
    hitDb = true;
    reset();
  }

  /**
   * Make sure user has access rights to do queries in this class
   */
  public static void assertQueryAccess(User user) throws AccessException
  {
    if (!hasQueryAccess(user))
    {
      throw new AccessRightException("No access !",
        user, "Query", null, "EnumValueDefinitionQuery", null, null,
        null, null, null);
    }
  }

  /**
   * Asks the user about the EnumValueDefinitionDO class as a whole, by its fully qualified name.
   */
  public static boolean hasQueryAccess(User user) throws AccessEvalException
  {
    return user.hasQueryAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO");
  }

  public User getUser()
  {
    return this.user;
  }

  public void setUnique(boolean newUnique)
  {
    this.unique = newUnique;
  }

  public boolean getUnique()
  {
    return this.unique;
  }

  public void setReadSkip(int newReadSkip)
  {
    this.readSkip = newReadSkip;
  }

  public int getReadSkip()
  {
    return this.readSkip;
  }

  public void setDatabaseLimit(int newDatabaseLimit)
  {
    this.databaseLimit = newDatabaseLimit;
  }

  public int getDatabaseLimit()
  {
    return this.databaseLimit;
  }

  /**
   * True only after a database run stopped at databaseLimit while more rows remained. It is never
   * cleared, not even by reset().
   */
  public boolean getDatabaseLimitExceeded()
  {
    return this.databaseLimitExceeded;
  }

  /**
  * Force a call to the database.
  */
  public void hitDatabase()
  {
    hitDb = true;
  }

  /**
   * Specify the user wildcard character
   */
  public void setUserStringWildcard(String wildcard)
  {
    builder.setUserStringWildcard(wildcard);
  }

  public void setUserStringSingleWildcard(String wildcard)
  {
    builder.setUserStringSingleWildcard(wildcard);
  }

  public void setUserStringSingleWildcardEscape(String escape)
  {
    builder.setUserStringSingleWildcardEscape(escape);
  }

  public void setUserStringWildcardEscape(String escape)
  {
    builder.setUserStringWildcardEscape(escape);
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

  private void runQuery()
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.NonUniqueQueryException
  {
    needToRun = false;
    databaseLimitExceeded = false;
    arrayIndex = -1;
    DBQuery query = null;
    try
    {
      // A partial cache that has been filtered down to nothing cannot answer the query, so the
      // database is read instead of returning an empty result.
      if (partialCache && 0 == cacheHits.size())
      {
        hitDb = true;
      }
      Vector results;
      // hitDb decides the source. It is set by the user constructor, by ordering, by OR and
      // parentheses, by wildcard matches, by the "x"/"U" operators and by setMaxRows. Otherwise
      // the filtered cache copy built in reset() and the setQuery methods is returned without any
      // SQL.
      if (hitDb)
      {
        try
        {
          if (null != user)
          {
            // The user narrows the query before the SQL is built, so any restriction it adds
            // becomes part of the statement that query.query(this) runs.
            user.restrictQuery(this);
          }
        } catch (AccessEvalException e)
        {
          throw new DataObjectException("AccessException in restrictQuery", e);
        }
        query = DODS.getDatabaseManager().createQuery();
        // The skipped rows and one row more than the limit are requested so the loop can tell
        // "exactly at the limit" apart from "more rows exist". For example, with no skip and
        // databaseLimit 50 the database is asked for 51 rows, and the 51st row only sets hasNext. Setting the row cap also sets hitDb,
        // which is already true on this path.
        if (null == user && 0 != databaseLimit && (!unique))
        {
          setMaxRows(readSkip + databaseLimit + 1);
        }
        // query.query(this) calls back into executeQuery(conn), and that call stores resultSet.
        // The loops below depend on that field being filled here.
        query.query(this);
        results = new Vector();
        int skipCount = 0;
        boolean hasNext = false;
        // In non-unique mode every readable row counts. In unique mode rows are collapsed by
        // handle through includedHandles.
        if (!unique)
        {
          // Reading stops when the result set runs out or when databaseLimit rows have been kept;
          // a limit of 0 means no cap. Because next() is checked first, hasNext ends as true only
          // if a further row existed when the limit was reached.
          while ((hasNext = resultSet.next()) && (0 == databaseLimit || results.size() < databaseLimit))
          {
            // With a user, each row is checked on its own, and rows without access are dropped
            // without counting toward readSkip. So readSkip skips visible rows, not raw rows.
            if (null != user)
            {
              EnumValueDefinitionDO newItem = EnumValueDefinitionDO.createExisting(resultSet);
              try
              {
                // A single-instance query (set by setQueryOId) is checked with the DO-get right.
                // Any other query is checked with the query-find right.
                if (!uniqueInstance)
                {
                  if (newItem.hasQueryFindAccess(user))
                  {
                    // readSkip is an offset into the accepted rows. For example, with readSkip 2
                    // the first two accepted rows only raise skipCount, and the third accepted row
                    // is the first one kept.
                    if (skipCount >= readSkip)
                    {
                      results.addElement(newItem);
                    } else
                    {
                      skipCount++;
                    }
                  }
                } else
                {
                  if (newItem.hasDOGetAccess(user))
                  {
                    if (skipCount >= readSkip)
                    {
                      results.addElement(newItem);
                    } else
                    {
                      skipCount++;
                    }
                  }
                }
              } catch (AccessException e)
              {
                throw new DataObjectException("AccessException in runQuery()", e);
              }
            } else
            {
              if (skipCount >= readSkip)
              {
                results.addElement(EnumValueDefinitionDO.createExisting(resultSet));
              } else
              {
                skipCount++;
              }
            }
          }
        } else
        {
          // The set is sized from databaseLimit. With a limit of 0 it starts at capacity 0 and
          // grows as handles are added.
          HashSet includedHandles = new HashSet(databaseLimit * 2);
          // In this loop the limit is counted in distinct handles, not in raw rows.
          while ((hasNext = resultSet.next()) && (0 == databaseLimit || includedHandles.size() < databaseLimit))
          {
            EnumValueDefinitionDO newItem = EnumValueDefinitionDO.createExisting(resultSet);
            if (null != user)
            {
              try
              {
                if (!uniqueInstance)
                {
                  if (newItem.hasQueryFindAccess(user))
                  {
                    if (skipCount >= readSkip)
                    {
                      // A handle already kept is not added again, but it still raises skipCount.
                      // Once skipping is over, skipCount is no longer read, so this has no effect
                      // on later rows.
                      if (!includedHandles.contains(newItem.getHandle()))
                      {
                        results.addElement(newItem);
                        includedHandles.add(newItem.getHandle());
                      } else
                      {
                        skipCount++;
                      }
                    } else
                    {
                      // While skipping, only handles not yet kept are counted, so a repeated row
                      // does not use up the offset. Handles skipped this way are not added to
                      // includedHandles, so a later repeat of a skipped handle can still be kept.
                      if (!includedHandles.contains(newItem.getHandle()))
                      {
                        skipCount++;
                      }
                    }
                  }
                } else
                {
                  if (newItem.hasDOGetAccess(user))
                  {
                    if (skipCount >= readSkip)
                    {
                      if (!includedHandles.contains(newItem.getHandle()))
                      {
                        results.addElement(newItem);
                        includedHandles.add(newItem.getHandle());
                      } else
                      {
                        skipCount++;
                      }
                    } else
                    {
                      if (!includedHandles.contains(newItem.getHandle()))
                      {
                        skipCount++;
                      }
                    }
                  }
                }
              } catch (AccessException e)
              {
                throw new DataObjectException("AccessException in runQuery()", e);
              }
            } else
            {
              if (skipCount >= readSkip)
              {
                if (!includedHandles.contains(newItem.getHandle()))
                {
                  results.addElement(newItem);
                  includedHandles.add(newItem.getHandle());
                } else
                {
                  skipCount++;
                }
              } else
              {
                if (!includedHandles.contains(newItem.getHandle()))
                {
                  skipCount++;
                }
              }
            }
          }
        }
        // Reaching the limit while another row was still waiting marks the query as truncated, and
        // the remaining rows are abandoned. With databaseLimit 0 this only applies when no rows
        // were kept and the loop ended with hasNext true, which cannot happen here because the
        // loop ends only when next() returns false.
        if (results.size() == databaseLimit && hasNext)
        {
          resultSet.close();
          databaseLimitExceeded = true;
        }
      } else
      {
        // On the cache path readSkip is applied as a list offset. An offset at or beyond the
        // number of hits gives an empty result instead of an index error.
        if (readSkip < cacheHits.size())
        {
          results = new Vector(cacheHits.subList(readSkip, cacheHits.size()));
        } else
        {
          results = new Vector();
        }
      }
      // Uniqueness is checked after access filtering and skipping. Rows that were hidden or
      // skipped do not cause NonUniqueQueryException.
      if (results.size() > 1 && uniqueInstance)
      {
        throw new NonUniqueQueryException("Too many rows returned from database");
      }
      DOs = new EnumValueDefinitionDO[results.size()];
      for (int i = 0; i < results.size(); i++)
      {
        DOs[i] = (EnumValueDefinitionDO) results.elementAt(i);
      }
      // getNextDO walks DOs from this index. It stays at -1 if anything above threw, and DOs keeps
      // whatever it held before.
      arrayIndex = 0;
    } catch (SQLException e)
    {
      // SQL states are mapped to messages here. A null state is checked first because the
      // startsWith/equals calls below would throw on it.
      if (null == e.getSQLState())
      {
        throw new DataObjectException("Unknown SQLException", e);
      } else if (e.getSQLState().startsWith("02") && e.getErrorCode() == 100)
      {
        throw new DataObjectException("Update or delete DO is out of synch", e);
      } else if (e.getSQLState().equals("S1000") && e.getErrorCode() == -268)
      {
        throw new DataObjectException("Integrity constraint violation", e);
      } else
      {
        throw new DataObjectException("Data Object Error", e);
      }
    } catch (ObjectIdException e)
    {
      throw new DataObjectException("Object ID Error", e);
    } catch (DatabaseManagerException e)
    {
      throw new DataObjectException("Database connection Error", e);
    } finally
    {
      // The DBQuery is released on every path, including thrown exceptions. It is null only when
      // the database was never touched.
      if (null != query)
      {
        query.release();
      }
    }
  }

  /**
   * Any row cap forces a database read, because a cache result cannot honour it.
   */
  public void setMaxRows(int maxRows)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.NonUniqueQueryException
  {
    hitDb = true;
    builder.setMaxRows(maxRows);
  }

  public EnumValueDefinitionDO[] getDOArray()
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.NonUniqueQueryException
  {
    // The query runs once. Later calls return the same array until reset() sets needToRun again.
    if (needToRun)
    {
      runQuery();
    }
    return DOs;
  }

  public EnumValueDefinitionDO getNextDO()
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.NonUniqueQueryException
  {
    if (needToRun)
    {
      runQuery();
    }
    if (null == DOs)
    {
      return null;
    }
    // Returns null both when the query matched nothing and when the array has been fully walked.
    if (arrayIndex < DOs.length)
    {
      return DOs[arrayIndex++];
    } else
    {
      return null;
    }
  }

  /**
   * Used to specify the OId this query should find.
   */
  public void setQueryOId(ObjectId oid)
  {
    // A null OId adds no condition and leaves uniqueInstance unchanged.
    if (null == oid)
    {
      return;
    }
    // Filtering by OId marks the query as single-instance. runQuery then uses the DO-get access
    // check and throws if more than one row survives.
    requireUniqueInstance();
    for (int i = 0; i < cacheHits.size(); i++)
    {
      EnumValueDefinitionDO cacheHit = (EnumValueDefinitionDO) cacheHits.elementAt(i);
      if (null != cacheHit)
      {
        boolean matched = true;
        ObjectId cacheHitOId = cacheHit.getOId();
        if (null == cacheHitOId || (!cacheHitOId.equals(oid)))
        {
          // The index is decremented after removal so the element that shifted into slot i is
          // examined next.
          cacheHits.removeElementAt(i--);
        }
      }
    }
    // The primary key is compared as a BigDecimal taken from the OId.
    builder.addWhere(EnumValueDefinitionDO.PrimaryKey, oid.toBigDecimal(), "=");
  }

  /**
   * Used to specify the handle this query should find.
   * Use this method if the OId is not known
   */
  public void setQueryHandle(String handle) throws ObjectIdException
  {
    this.setQueryOId(new ObjectId(handle));
  }

  public void requireUniqueInstance()
  {
    uniqueInstance = true;
  }

  /**
   * Clear previous query
   */
  public void reset()
  {
    // Each reset takes a new snapshot of the DO cache. Later setQuery calls only shrink this copy,
    // never the cache itself.
    cacheHits = new Vector();
    Enumeration cacheEntries = EnumValueDefinitionDO.getCacheContents();
    if (null != cacheEntries)
    {
      while (cacheEntries.hasMoreElements())
      {
        cacheHits.addElement(cacheEntries.nextElement());
      }
    }
    DOs = null;
    // reset clears uniqueInstance, needToRun and the builder. It leaves hitDb, user, readSkip,
    // databaseLimit, unique and databaseLimitExceeded untouched, so a forced database read and the
    // limits carry over to the next query.
    uniqueInstance = false;
    needToRun = true;
    builder.reset();
  }

  /**
   * Return the boolean value passed in.
   */
  private boolean exactFlag(boolean exact)
  {
    return exact;
  }

  /**
   * Execute the query through the builder and keep the result set.
   */
  public ResultSet executeQuery(DBConnection conn) throws SQLException
  {
    // Called back by DBQuery.query(this). Storing the result set here is what lets runQuery and
    // selectCount read rows afterwards.
    resultSet = builder.executeQuery(conn);
    return resultSet;
  }

  /**
   * Not supported; always throws. Use getNextDO() instead.
   */
  public Object next(ResultSet rs) throws SQLException, ObjectIdException
  {
    throw new ObjectIdException("next() should not be used.  Use getNextDO() instead.");
  }

  /**
   * Convert a String containing user's wildcard characters.  Convert them to SQL wildcards.
   */
  public String convertUserSearchValue(String userValue)
  {
    return builder.convertUserSearchValue(userValue);
  }

  /**
   * Check whether the string contains wildcards.
   */
  public boolean containsWildcards(String value)
  {
    return builder.containsWildcards(value);
  }

  public int getCount()
    throws com.lutris.dods.builder.generator.query.NonUniqueQueryException, com.lutris.dods.builder.generator.query.DataObjectException, java.sql.SQLException, com.lutris.appserver.server.sql.DatabaseManagerException
  {
    int ret = 0;
    // A COUNT(*) is only used when nothing would be removed after SQL: no pending run, no row
    // limit and no user filtering. Otherwise the count is the length of the array that runQuery
    // built, so it matches what getDOArray returns.
    if (needToRun && 0 == databaseLimit && null == user)
    {
      ret = selectCount();
    } else
    {
      if (needToRun)
      {
        runQuery();
      }
      ret = DOs.length;
    }
    return ret;
  }

  /**
   * This always goes to the database, even when the cache could have answered. It ignores readSkip
   * and access checks.
   */
  public int selectCount() throws SQLException, DatabaseManagerException
  {
    int count = 0;
    // The select clause is saved and then swapped for a count, so later runs still select full
    // rows, also when the count throws.
    String schemaString = builder.getSelectClause();
    builder.setSelectClause(" count(*) as \"counter\" ");
    DBQuery query = DODS.getDatabaseManager().createQuery();
    try {
      query.query(this);
      resultSet.next();
      // The column is read by the alias "counter" set just above. The quoted alias keeps its case,
      // so the two names must change together.
      count = resultSet.getInt("counter");
      resultSet.close();
    } finally {
      query.release();
      builder.close();
      resultSet = null;
      builder.setSelectClause(schemaString);
    }
    return count;
  }

  /**
   * Restrict results to the specified values
   * Enumeration = HandleBasedENUMTYPEDEFINITIONOID
   */
  public void setQueryENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO enumTypeDefinitionOID, String op) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    // The "x"/"U" operators cannot be evaluated against cached objects, so they force a database
    // read. Every other operator also filters the cache copy.
    if (op.equals("x") || op.equals("X") || op.equals("U") || op.equals("u"))
    {
      hitDb = true;
    } else
    {
      // Once hitDb is set, the cache copy is no longer filtered, because it will not be used.
      for (int i = 0; i < cacheHits.size() && !hitDb; i++)
      {
        EnumValueDefinitionDO cacheHit = (EnumValueDefinitionDO) cacheHits.elementAt(i);
        if (null != cacheHit)
        {
          boolean matched = true;
          if (!QueryBuilder.compare(cacheHit.getENUMTYPEDEFINITIONOID(), enumTypeDefinitionOID, op))
          {
            cacheHits.removeElementAt(i--);
          }
        }
      }
    }
    // The WHERE clause is always added, so a database read applies the same condition that
    // filtered the cache.
    builder.addWhere(EnumValueDefinitionDO.ENUMTYPEDEFINITIONOID, enumTypeDefinitionOID, op);
  }

  /**
   * Restrict results to the specified values
   * Enumeration = HandleBasedENUMTYPEDEFINITIONOID
   * exact == true is an exact string match; false enables user wildcards
   */
  public void setQueryENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO enumTypeDefinitionOID, boolean exact) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    String match = "=";
    // exact false selects the "%x%" operator. That operator is not one of x/X/U/u, so it is still
    // tried against the cache through QueryBuilder.compare.
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    setQueryENUMTYPEDEFINITIONOID(enumTypeDefinitionOID, match);
  }

  /**
   * Restrict results to the specified values
   * Enumeration = HandleBasedENUMTYPEDEFINITIONOID
   */
  public void setQueryENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO enumTypeDefinitionOID) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    setQueryENUMTYPEDEFINITIONOID(enumTypeDefinitionOID, true);
  }

  /**
   * Add ENUMTYPEDEFINITIONOID order by statement to query results
   */
  public void addOrderByENUMTYPEDEFINITIONOID(boolean ascending)
  {
    hitDb = true;
    // Ordering forces a database read, because the cached copy is unordered.
    builder.addOrderByColumn("ENUMTYPEDEFINITIONOID", ascending ? "ASC" : "DESC");
  }

  /**
   * Add ENUMTYPEDEFINITIONOID order by statement to query results
   */
  public void addOrderByENUMTYPEDEFINITIONOID()
  {
    hitDb = true;
    builder.addOrderByColumn("ENUMTYPEDEFINITIONOID", "ASC");
  }

  /**
   * Restrict results to the specified values
   * Enumeration = HandleBasedENUMTYPEDEFINITIONOID
   * exact == true is an exact string match; false enables user wildcards
   */
  public void setQueryENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO enumTypeDefinitionOID, boolean exact, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    // Access is checked with the same operator that will be queried, before any condition is
    // added. A refused user therefore leaves the query unchanged.
    assertQueryAttrENUMTYPEDEFINITIONOIDAccess(enumTypeDefinitionOID, match, user);
    setQueryENUMTYPEDEFINITIONOID(enumTypeDefinitionOID, match);
  }

  /**
   * Restrict results to the specified values
   * Enumeration = HandleBasedENUMTYPEDEFINITIONOID
   */
  public void setQueryENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO enumTypeDefinitionOID, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    // The "=" checked here matches the exact match that the single-argument setQuery applies.
    assertQueryAttrENUMTYPEDEFINITIONOIDAccess(enumTypeDefinitionOID, "=", user);
    setQueryENUMTYPEDEFINITIONOID(enumTypeDefinitionOID);
  }

  /**
   * Restrict results to the specified values
   * Enumeration = HandleBasedENUMTYPEDEFINITIONOID
   */
  public void setQueryENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO enumTypeDefinitionOID, String op, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    assertQueryAttrENUMTYPEDEFINITIONOIDAccess(enumTypeDefinitionOID, op, user);
    setQueryENUMTYPEDEFINITIONOID(enumTypeDefinitionOID, op);
  }

  /**
   * AccessRight
   * Enumeration = HandleBasedENUMTYPEDEFINITIONOID
   */
  public void assertQueryAttrENUMTYPEDEFINITIONOIDAccess(EnumTypeDefinitionDO enumTypeDefinitionOID, boolean exact, User user) throws AccessException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    if (!hasQueryAttrENUMTYPEDEFINITIONOIDAccess(enumTypeDefinitionOID, match, user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "ENUMTYPEDEFINITIONOID", null,
        null, null, match);
    }
  }

  /**
   * AccessRight
   * Enumeration = HandleBasedENUMTYPEDEFINITIONOID
   */
  public void assertQueryAttrENUMTYPEDEFINITIONOIDAccess(EnumTypeDefinitionDO enumTypeDefinitionOID, String op, User user) throws AccessException
  {
    if (!hasQueryAttrENUMTYPEDEFINITIONOIDAccess(enumTypeDefinitionOID, op, user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "ENUMTYPEDEFINITIONOID", null,
        null, null, op);
    }
  }

  /**
   * AccessRight
   * Enumeration = HandleBasedENUMTYPEDEFINITIONOID
   */
  public void assertQueryAttrENUMTYPEDEFINITIONOIDAccess(EnumTypeDefinitionDO enumTypeDefinitionOID, User user) throws AccessException
  {
    if (!hasQueryAttrENUMTYPEDEFINITIONOIDAccess(enumTypeDefinitionOID, "=", user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "ENUMTYPEDEFINITIONOID", null,
        null, null, "=");
    }
  }

  /**
   * AccessRight
   * Enumeration = HandleBasedENUMTYPEDEFINITIONOID
   */
  public boolean hasQueryAttrENUMTYPEDEFINITIONOIDAccess(EnumTypeDefinitionDO enumTypeDefinitionOID, boolean exact, User user) throws AccessEvalException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:ENUMTYPEDEFINITIONOID", enumTypeDefinitionOID, match));
  }

  /**
   * AccessRight
   * Enumeration = HandleBasedENUMTYPEDEFINITIONOID
   */
  public boolean hasQueryAttrENUMTYPEDEFINITIONOIDAccess(EnumTypeDefinitionDO enumTypeDefinitionOID, String op, User user) throws AccessEvalException
  {
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:ENUMTYPEDEFINITIONOID", enumTypeDefinitionOID, op));
  }

  /**
   * AccessRight
   * Enumeration = HandleBasedENUMTYPEDEFINITIONOID
   */
  public boolean hasQueryAttrENUMTYPEDEFINITIONOIDAccess(EnumTypeDefinitionDO enumTypeDefinitionOID, User user) throws AccessEvalException
  {
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:ENUMTYPEDEFINITIONOID", enumTypeDefinitionOID, "="));
  }

  /**
   * Restrict results to the specified values
   * Boolean = BEGINSTATE
   */
  public void setQueryBEGINSTATE(boolean beginState, String op) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    if (op.equals("x") || op.equals("X") || op.equals("U") || op.equals("u"))
    {
      hitDb = true;
    } else
    {
      for (int i = 0; i < cacheHits.size() && !hitDb; i++)
      {
        EnumValueDefinitionDO cacheHit = (EnumValueDefinitionDO) cacheHits.elementAt(i);
        if (null != cacheHit)
        {
          boolean matched = true;
          if (!QueryBuilder.compare(cacheHit.getBEGINSTATE(), beginState, op))
          {
            cacheHits.removeElementAt(i--);
          }
        }
      }
    }
    builder.addWhere(EnumValueDefinitionDO.BEGINSTATE, beginState, op);
  }

  /**
   * Restrict results to the specified values
   * Boolean = BEGINSTATE
   * exact == true is an exact string match; false enables user wildcards
   */
  public void setQueryBEGINSTATE(boolean beginState, boolean exact) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    setQueryBEGINSTATE(beginState, match);
  }

  /**
   * Restrict results to the specified values
   * Boolean = BEGINSTATE
   */
  public void setQueryBEGINSTATE(boolean beginState) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    setQueryBEGINSTATE(beginState, true);
  }

  /**
   * Add BEGINSTATE order by statement to query results
   */
  public void addOrderByBEGINSTATE(boolean ascending)
  {
    hitDb = true;
    builder.addOrderByColumn("BEGINSTATE", ascending ? "ASC" : "DESC");
  }

  /**
   * Add BEGINSTATE order by statement to query results
   */
  public void addOrderByBEGINSTATE()
  {
    hitDb = true;
    builder.addOrderByColumn("BEGINSTATE", "ASC");
  }

  /**
   * Restrict results to the specified values
   * Boolean = BEGINSTATE
   * exact == true is an exact string match; false enables user wildcards
   */
  public void setQueryBEGINSTATE(boolean beginState, boolean exact, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    assertQueryAttrBEGINSTATEAccess(beginState, match, user);
    setQueryBEGINSTATE(beginState, match);
  }

  /**
   * Restrict results to the specified values
   * Boolean = BEGINSTATE
   */
  public void setQueryBEGINSTATE(boolean beginState, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    assertQueryAttrBEGINSTATEAccess(beginState, "=", user);
    setQueryBEGINSTATE(beginState);
  }

  /**
   * Restrict results to the specified values
   * Boolean = BEGINSTATE
   */
  public void setQueryBEGINSTATE(boolean beginState, String op, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    assertQueryAttrBEGINSTATEAccess(beginState, op, user);
    setQueryBEGINSTATE(beginState, op);
  }

  /**
   * AccessRight
   * Boolean = BEGINSTATE
   */
  public void assertQueryAttrBEGINSTATEAccess(boolean beginState, boolean exact, User user) throws AccessException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    if (!hasQueryAttrBEGINSTATEAccess(beginState, match, user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "BEGINSTATE", null,
        null, null, match);
    }
  }

  /**
   * AccessRight
   * Boolean = BEGINSTATE
   */
  public void assertQueryAttrBEGINSTATEAccess(boolean beginState, String op, User user) throws AccessException
  {
    if (!hasQueryAttrBEGINSTATEAccess(beginState, op, user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "BEGINSTATE", null,
        null, null, op);
    }
  }

  /**
   * AccessRight
   * Boolean = BEGINSTATE
   */
  public void assertQueryAttrBEGINSTATEAccess(boolean beginState, User user) throws AccessException
  {
    if (!hasQueryAttrBEGINSTATEAccess(beginState, "=", user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "BEGINSTATE", null,
        null, null, "=");
    }
  }

  /**
   * AccessRight
   * Boolean = BEGINSTATE
   */
  public boolean hasQueryAttrBEGINSTATEAccess(boolean beginState, boolean exact, User user) throws AccessEvalException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:BEGINSTATE", beginState, match));
  }

  /**
   * AccessRight
   * Boolean = BEGINSTATE
   */
  public boolean hasQueryAttrBEGINSTATEAccess(boolean beginState, String op, User user) throws AccessEvalException
  {
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:BEGINSTATE", beginState, op));
  }

  /**
   * AccessRight
   * Boolean = BEGINSTATE
   */
  public boolean hasQueryAttrBEGINSTATEAccess(boolean beginState, User user) throws AccessEvalException
  {
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:BEGINSTATE", beginState, "="));
  }

  /**
   * Restrict results to the specified values
   * Boolean = ENDSTATE
   */
  public void setQueryENDSTATE(boolean endState, String op) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    if (op.equals("x") || op.equals("X") || op.equals("U") || op.equals("u"))
    {
      hitDb = true;
    } else
    {
      for (int i = 0; i < cacheHits.size() && !hitDb; i++)
      {
        EnumValueDefinitionDO cacheHit = (EnumValueDefinitionDO) cacheHits.elementAt(i);
        if (null != cacheHit)
        {
          boolean matched = true;
          if (!QueryBuilder.compare(cacheHit.getENDSTATE(), endState, op))
          {
            cacheHits.removeElementAt(i--);
          }
        }
      }
    }
    builder.addWhere(EnumValueDefinitionDO.ENDSTATE, endState, op);
  }

  /**
   * Restrict results to the specified values
   * Boolean = ENDSTATE
   * exact == true is an exact string match; false enables user wildcards
   */
  public void setQueryENDSTATE(boolean endState, boolean exact) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    setQueryENDSTATE(endState, match);
  }

  /**
   * Restrict results to the specified values
   * Boolean = ENDSTATE
   */
  public void setQueryENDSTATE(boolean endState) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    setQueryENDSTATE(endState, true);
  }

  /**
   * Add ENDSTATE order by statement to query results
   */
  public void addOrderByENDSTATE(boolean ascending)
  {
    hitDb = true;
    builder.addOrderByColumn("ENDSTATE", ascending ? "ASC" : "DESC");
  }

  /**
   * Add ENDSTATE order by statement to query results
   */
  public void addOrderByENDSTATE()
  {
    hitDb = true;
    builder.addOrderByColumn("ENDSTATE", "ASC");
  }

  /**
   * Restrict results to the specified values
   * Boolean = ENDSTATE
   * exact == true is an exact string match; false enables user wildcards
   */
  public void setQueryENDSTATE(boolean endState, boolean exact, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    assertQueryAttrENDSTATEAccess(endState, match, user);
    setQueryENDSTATE(endState, match);
  }

  /**
   * Restrict results to the specified values
   * Boolean = ENDSTATE
   */
  public void setQueryENDSTATE(boolean endState, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    assertQueryAttrENDSTATEAccess(endState, "=", user);
    setQueryENDSTATE(endState);
  }

  /**
   * Restrict results to the specified values
   * Boolean = ENDSTATE
   */
  public void setQueryENDSTATE(boolean endState, String op, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    assertQueryAttrENDSTATEAccess(endState, op, user);
    setQueryENDSTATE(endState, op);
  }

  /**
   * AccessRight
   * Boolean = ENDSTATE
   */
  public void assertQueryAttrENDSTATEAccess(boolean endState, boolean exact, User user) throws AccessException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    if (!hasQueryAttrENDSTATEAccess(endState, match, user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "ENDSTATE", null,
        null, null, match);
    }
  }

  /**
   * AccessRight
   * Boolean = ENDSTATE
   */
  public void assertQueryAttrENDSTATEAccess(boolean endState, String op, User user) throws AccessException
  {
    if (!hasQueryAttrENDSTATEAccess(endState, op, user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "ENDSTATE", null,
        null, null, op);
    }
  }

  /**
   * AccessRight
   * Boolean = ENDSTATE
   */
  public void assertQueryAttrENDSTATEAccess(boolean endState, User user) throws AccessException
  {
    if (!hasQueryAttrENDSTATEAccess(endState, "=", user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "ENDSTATE", null,
        null, null, "=");
    }
  }

  /**
   * AccessRight
   * Boolean = ENDSTATE
   */
  public boolean hasQueryAttrENDSTATEAccess(boolean endState, boolean exact, User user) throws AccessEvalException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:ENDSTATE", endState, match));
  }

  /**
   * AccessRight
   * Boolean = ENDSTATE
   */
  public boolean hasQueryAttrENDSTATEAccess(boolean endState, String op, User user) throws AccessEvalException
  {
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:ENDSTATE", endState, op));
  }

  /**
   * AccessRight
   * Boolean = ENDSTATE
   */
  public boolean hasQueryAttrENDSTATEAccess(boolean endState, User user) throws AccessEvalException
  {
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:ENDSTATE", endState, "="));
  }

  /**
   * Restrict results to the specified values
   * String = LONGNAME
   */
  public void setQueryLONGNAME(String longName, String op) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    if (op.equals("x") || op.equals("X") || op.equals("U") || op.equals("u"))
    {
      hitDb = true;
    } else
    {
      for (int i = 0; i < cacheHits.size() && !hitDb; i++)
      {
        EnumValueDefinitionDO cacheHit = (EnumValueDefinitionDO) cacheHits.elementAt(i);
        if (null != cacheHit)
        {
          boolean matched = true;
          if (!QueryBuilder.compare(cacheHit.getLONGNAME(), longName, op))
          {
            cacheHits.removeElementAt(i--);
          }
        }
      }
    }
    builder.addWhere(EnumValueDefinitionDO.LONGNAME, longName, op);
  }

  /**
   * Restrict results to the specified longName
   * String = LONGNAME
   * exact == true is an exact string match; false enables user wildcards
   */
  public void setQueryLONGNAME(String longName, boolean exact) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    setQueryLONGNAME(longName, match);
  }

  /**
   * Restrict results to the specified longName
   * String = LONGNAME
   */
  public void setQueryLONGNAME(String longName) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    setQueryLONGNAME(longName, true);
  }

  /**
   * Add LONGNAME order by statement to query results
   */
  public void addOrderByLONGNAME(boolean ascending)
  {
    hitDb = true;
    builder.addOrderByColumn("LONGNAME", ascending ? "ASC" : "DESC");
  }

  /**
   * Add LONGNAME order by statement to query results
   */
  public void addOrderByLONGNAME()
  {
    hitDb = true;
    builder.addOrderByColumn("LONGNAME", "ASC");
  }

  /**
   * Restrict results to the specified values
   * String = LONGNAME
   * exact == true is an exact string match; false enables user wildcards
   */
  public void setQueryLONGNAME(String longName, boolean exact, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    assertQueryAttrLONGNAMEAccess(longName, match, user);
    setQueryLONGNAME(longName, match);
  }

  /**
   * Restrict results to the specified values
   * String = LONGNAME
   */
  public void setQueryLONGNAME(String longName, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    assertQueryAttrLONGNAMEAccess(longName, "=", user);
    setQueryLONGNAME(longName);
  }

  /**
   * Restrict results to the specified values
   * String = LONGNAME
   */
  public void setQueryLONGNAME(String longName, String op, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    assertQueryAttrLONGNAMEAccess(longName, op, user);
    setQueryLONGNAME(longName, op);
  }

  /**
   * AccessRight
   * String = LONGNAME
   */
  public void assertQueryAttrLONGNAMEAccess(String longName, boolean exact, User user) throws AccessException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    if (!hasQueryAttrLONGNAMEAccess(longName, match, user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "LONGNAME", null,
        null, null, match);
    }
  }

  /**
   * AccessRight
   * String = LONGNAME
   */
  public void assertQueryAttrLONGNAMEAccess(String longName, String op, User user) throws AccessException
  {
    if (!hasQueryAttrLONGNAMEAccess(longName, op, user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "LONGNAME", null,
        null, null, op);
    }
  }

  /**
   * AccessRight
   * String = LONGNAME
   */
  public void assertQueryAttrLONGNAMEAccess(String longName, User user) throws AccessException
  {
    if (!hasQueryAttrLONGNAMEAccess(longName, "=", user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "LONGNAME", null,
        null, null, "=");
    }
  }

  /**
   * AccessRight
   * String = LONGNAME
   */
  public boolean hasQueryAttrLONGNAMEAccess(String longName, boolean exact, User user) throws AccessEvalException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:LONGNAME", longName, match));
  }

  /**
   * AccessRight
   * String = LONGNAME
   */
  public boolean hasQueryAttrLONGNAMEAccess(String longName, String op, User user) throws AccessEvalException
  {
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:LONGNAME", longName, op));
  }

  /**
   * AccessRight
   * String = LONGNAME
   */
  public boolean hasQueryAttrLONGNAMEAccess(String longName, User user) throws AccessEvalException
  {
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:LONGNAME", longName, "="));
  }

  /**
   * Convert the user's search string to a SQL compatible string then append this
   * wildcard match to the query.
   */
  public void setUserMatchLONGNAME(String userValue) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    setDBMatchLONGNAME(convertUserSearchValue(userValue));
  }

  /**
   * Convert the user's search string to a SQL compatible string then append this
   * wildcard match to the query.
   */
  public void setUserMatchLONGNAME(String userValue, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    setDBMatchLONGNAME(convertUserSearchValue(userValue), user);
  }

  /**
   * A second wildcard match method name, used for clarity, in case the user doesn't
   * convert the String to a SQL equivalent before sending to setUserMatchLONGNAME().
   */
  public void setDBMatchLONGNAME(String dbValue) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    // A value with no wildcards, when append-wildcard is off, becomes a plain "=" condition that
    // the cache can still answer. Anything else becomes a LIKE clause, and that forces a database
    // read.
    if ((!containsWildcards(dbValue)) && (!builder.getUserStringAppendWildcard()))
    {
      setQueryLONGNAME(dbValue, "=");
    } else
    {
      // The match clause uses the LIKE and '§' escape settings from the constructor.
      builder.addMatchClause(EnumValueDefinitionDO.LONGNAME, dbValue);
      hitDb = true;
    }
  }

  /**
   * A second wildcard match method name, used for clarity, in case the user doesn't
   * convert the String to a SQL equivalent before sending to setUserMatchLONGNAME().
   */
  public void setDBMatchLONGNAME(String dbValue, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    // The exact flag follows the choice made in setDBMatchLONGNAME: a value that becomes a LIKE
    // clause is checked as a "%x%" match, and a plain value as "=".
    assertQueryAttrLONGNAMEAccess(dbValue, !(containsWildcards(dbValue) || builder.getUserStringAppendWildcard()), user);
    setDBMatchLONGNAME(dbValue);
  }

  /**
   * Restrict results to the specified values
   * String = SHORTNAME
   */
  public void setQuerySHORTNAME(String shortName, String op) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    if (op.equals("x") || op.equals("X") || op.equals("U") || op.equals("u"))
    {
      hitDb = true;
    } else
    {
      for (int i = 0; i < cacheHits.size() && !hitDb; i++)
      {
        EnumValueDefinitionDO cacheHit = (EnumValueDefinitionDO) cacheHits.elementAt(i);
        if (null != cacheHit)
        {
          boolean matched = true;
          if (!QueryBuilder.compare(cacheHit.getSHORTNAME(), shortName, op))
          {
            cacheHits.removeElementAt(i--);
          }
        }
      }
    }
    builder.addWhere(EnumValueDefinitionDO.SHORTNAME, shortName, op);
  }

  /**
   * Restrict results to the specified shortName
   * String = SHORTNAME
   * exact == true is an exact string match; false enables user wildcards
   */
  public void setQuerySHORTNAME(String shortName, boolean exact) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    setQuerySHORTNAME(shortName, match);
  }

  /**
   * Restrict results to the specified shortName
   * String = SHORTNAME
   */
  public void setQuerySHORTNAME(String shortName) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    setQuerySHORTNAME(shortName, true);
  }

  /**
   * Add SHORTNAME order by statement to query results
   */
  public void addOrderBySHORTNAME(boolean ascending)
  {
    hitDb = true;
    builder.addOrderByColumn("SHORTNAME", ascending ? "ASC" : "DESC");
  }

  /**
   * Add SHORTNAME order by statement to query results
   */
  public void addOrderBySHORTNAME()
  {
    hitDb = true;
    builder.addOrderByColumn("SHORTNAME", "ASC");
  }

  /**
   * Restrict results to the specified values
   * String = SHORTNAME
   * exact == true is an exact string match; false enables user wildcards
   */
  public void setQuerySHORTNAME(String shortName, boolean exact, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    assertQueryAttrSHORTNAMEAccess(shortName, match, user);
    setQuerySHORTNAME(shortName, match);
  }

  /**
   * Restrict results to the specified values
   * String = SHORTNAME
   */
  public void setQuerySHORTNAME(String shortName, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    assertQueryAttrSHORTNAMEAccess(shortName, "=", user);
    setQuerySHORTNAME(shortName);
  }

  /**
   * Restrict results to the specified values
   * String = SHORTNAME
   */
  public void setQuerySHORTNAME(String shortName, String op, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    assertQueryAttrSHORTNAMEAccess(shortName, op, user);
    setQuerySHORTNAME(shortName, op);
  }

  /**
   * AccessRight
   * String = SHORTNAME
   */
  public void assertQueryAttrSHORTNAMEAccess(String shortName, boolean exact, User user) throws AccessException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    if (!hasQueryAttrSHORTNAMEAccess(shortName, match, user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "SHORTNAME", null,
        null, null, match);
    }
  }

  /**
   * AccessRight
   * String = SHORTNAME
   */
  public void assertQueryAttrSHORTNAMEAccess(String shortName, String op, User user) throws AccessException
  {
    if (!hasQueryAttrSHORTNAMEAccess(shortName, op, user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "SHORTNAME", null,
        null, null, op);
    }
  }

  /**
   * AccessRight
   * String = SHORTNAME
   */
  public void assertQueryAttrSHORTNAMEAccess(String shortName, User user) throws AccessException
  {
    if (!hasQueryAttrSHORTNAMEAccess(shortName, "=", user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "SHORTNAME", null,
        null, null, "=");
    }
  }

  /**
   * AccessRight
   * String = SHORTNAME
   */
  public boolean hasQueryAttrSHORTNAMEAccess(String shortName, boolean exact, User user) throws AccessEvalException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:SHORTNAME", shortName, match));
  }

  /**
   * AccessRight
   * String = SHORTNAME
   */
  public boolean hasQueryAttrSHORTNAMEAccess(String shortName, String op, User user) throws AccessEvalException
  {
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:SHORTNAME", shortName, op));
  }

  /**
   * AccessRight
   * String = SHORTNAME
   */
  public boolean hasQueryAttrSHORTNAMEAccess(String shortName, User user) throws AccessEvalException
  {
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:SHORTNAME", shortName, "="));
  }

  /**
   * Convert the user's search string to a SQL compatible string then append this
   * wildcard match to the query.
   */
  public void setUserMatchSHORTNAME(String userValue) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    setDBMatchSHORTNAME(convertUserSearchValue(userValue));
  }

  /**
   * Convert the user's search string to a SQL compatible string then append this
   * wildcard match to the query.
   */
  public void setUserMatchSHORTNAME(String userValue, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    setDBMatchSHORTNAME(convertUserSearchValue(userValue), user);
  }

  /**
   * A second wildcard match method name, used for clarity, in case the user doesn't
   * convert the String to a SQL equivalent before sending to setUserMatchSHORTNAME().
   */
  public void setDBMatchSHORTNAME(String dbValue) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    // Same rule as setDBMatchLONGNAME: only a value with no wildcards and no appended wildcard
    // stays an "=" condition that the cache can answer.
    if ((!containsWildcards(dbValue)) && (!builder.getUserStringAppendWildcard()))
    {
      setQuerySHORTNAME(dbValue, "=");
    } else
    {
      builder.addMatchClause(EnumValueDefinitionDO.SHORTNAME, dbValue);
      hitDb = true;
    }
  }

  /**
   * A second wildcard match method name, used for clarity, in case the user doesn't
   * convert the String to a SQL equivalent before sending to setUserMatchSHORTNAME().
   */
  public void setDBMatchSHORTNAME(String dbValue, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    // Access is checked as "%x%" when the value will become a LIKE clause, and as "=" otherwise.
    assertQueryAttrSHORTNAMEAccess(dbValue, !(containsWildcards(dbValue) || builder.getUserStringAppendWildcard()), user);
    setDBMatchSHORTNAME(dbValue);
  }

  /**
   * Restrict results to the specified values
   * String = KEYVALUE
   */
  public void setQueryKEYVALUE(String keyValue, String op) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    if (op.equals("x") || op.equals("X") || op.equals("U") || op.equals("u"))
    {
      hitDb = true;
    } else
    {
      for (int i = 0; i < cacheHits.size() && !hitDb; i++)
      {
        EnumValueDefinitionDO cacheHit = (EnumValueDefinitionDO) cacheHits.elementAt(i);
        if (null != cacheHit)
        {
          boolean matched = true;
          if (!QueryBuilder.compare(cacheHit.getKEYVALUE(), keyValue, op))
          {
            cacheHits.removeElementAt(i--);
          }
        }
      }
    }
    builder.addWhere(EnumValueDefinitionDO.KEYVALUE, keyValue, op);
  }

  /**
   * Restrict results to the specified keyValue
   * String = KEYVALUE
   * exact == true is an exact string match; false enables user wildcards
   */
  public void setQueryKEYVALUE(String keyValue, boolean exact) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    setQueryKEYVALUE(keyValue, match);
  }

  /**
   * Restrict results to the specified keyValue
   * String = KEYVALUE
   */
  public void setQueryKEYVALUE(String keyValue) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    setQueryKEYVALUE(keyValue, true);
  }

  /**
   * Add KEYVALUE order by statement to query results
   */
  public void addOrderByKEYVALUE(boolean ascending)
  {
    hitDb = true;
    builder.addOrderByColumn("KEYVALUE", ascending ? "ASC" : "DESC");
  }

  /**
   * Add KEYVALUE order by statement to query results
   */
  public void addOrderByKEYVALUE()
  {
    hitDb = true;
    builder.addOrderByColumn("KEYVALUE", "ASC");
  }

  /**
   * Restrict results to the specified values
   * String = KEYVALUE
   * exact == true is an exact string match; false enables user wildcards
   */
  public void setQueryKEYVALUE(String keyValue, boolean exact, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    assertQueryAttrKEYVALUEAccess(keyValue, match, user);
    setQueryKEYVALUE(keyValue, match);
  }

  /**
   * Restrict results to the specified values
   * String = KEYVALUE
   */
  public void setQueryKEYVALUE(String keyValue, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    assertQueryAttrKEYVALUEAccess(keyValue, "=", user);
    setQueryKEYVALUE(keyValue);
  }

  /**
   * Restrict results to the specified values
   * String = KEYVALUE
   */
  public void setQueryKEYVALUE(String keyValue, String op, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    assertQueryAttrKEYVALUEAccess(keyValue, op, user);
    setQueryKEYVALUE(keyValue, op);
  }

  /**
   * AccessRight
   * String = KEYVALUE
   */
  public void assertQueryAttrKEYVALUEAccess(String keyValue, boolean exact, User user) throws AccessException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    if (!hasQueryAttrKEYVALUEAccess(keyValue, match, user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "KEYVALUE", null,
        null, null, match);
    }
  }

  /**
   * AccessRight
   * String = KEYVALUE
   */
  public void assertQueryAttrKEYVALUEAccess(String keyValue, String op, User user) throws AccessException
  {
    if (!hasQueryAttrKEYVALUEAccess(keyValue, op, user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "KEYVALUE", null,
        null, null, op);
    }
  }

  /**
   * AccessRight
   * String = KEYVALUE
   */
  public void assertQueryAttrKEYVALUEAccess(String keyValue, User user) throws AccessException
  {
    if (!hasQueryAttrKEYVALUEAccess(keyValue, "=", user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "KEYVALUE", null,
        null, null, "=");
    }
  }

  /**
   * AccessRight
   * String = KEYVALUE
   */
  public boolean hasQueryAttrKEYVALUEAccess(String keyValue, boolean exact, User user) throws AccessEvalException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:KEYVALUE", keyValue, match));
  }

  /**
   * AccessRight
   * String = KEYVALUE
   */
  public boolean hasQueryAttrKEYVALUEAccess(String keyValue, String op, User user) throws AccessEvalException
  {
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:KEYVALUE", keyValue, op));
  }

  /**
   * AccessRight
   * String = KEYVALUE
   */
  public boolean hasQueryAttrKEYVALUEAccess(String keyValue, User user) throws AccessEvalException
  {
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:KEYVALUE", keyValue, "="));
  }

  /**
   * Convert the user's search string to a SQL compatible string then append this
   * wildcard match to the query.
   */
  public void setUserMatchKEYVALUE(String userValue) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    setDBMatchKEYVALUE(convertUserSearchValue(userValue));
  }

  /**
   * Convert the user's search string to a SQL compatible string then append this
   * wildcard match to the query.
   */
  public void setUserMatchKEYVALUE(String userValue, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    setDBMatchKEYVALUE(convertUserSearchValue(userValue), user);
  }

  /**
   * A second wildcard match method name, used for clarity, in case the user doesn't
   * convert the String to a SQL equivalent before sending to setUserMatchKEYVALUE().
   */
  public void setDBMatchKEYVALUE(String dbValue) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    // Same rule as setDBMatchLONGNAME: only a value with no wildcards and no appended wildcard
    // stays an "=" condition.
    if ((!containsWildcards(dbValue)) && (!builder.getUserStringAppendWildcard()))
    {
      setQueryKEYVALUE(dbValue, "=");
    } else
    {
      builder.addMatchClause(EnumValueDefinitionDO.KEYVALUE, dbValue);
      hitDb = true;
    }
  }

  /**
   * A second wildcard match method name, used for clarity, in case the user doesn't
   * convert the String to a SQL equivalent before sending to setUserMatchKEYVALUE().
   */
  public void setDBMatchKEYVALUE(String dbValue, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    assertQueryAttrKEYVALUEAccess(dbValue, !(containsWildcards(dbValue) || builder.getUserStringAppendWildcard()), user);
    setDBMatchKEYVALUE(dbValue);
  }

  /**
   * Restrict results to the specified values
   * String = XMLNAME
   */
  public void setQueryXMLNAME(String xMLNAME, String op) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    if (op.equals("x") || op.equals("X") || op.equals("U") || op.equals("u"))
    {
      hitDb = true;
    } else
    {
      for (int i = 0; i < cacheHits.size() && !hitDb; i++)
      {
        EnumValueDefinitionDO cacheHit = (EnumValueDefinitionDO) cacheHits.elementAt(i);
        if (null != cacheHit)
        {
          boolean matched = true;
          if (!QueryBuilder.compare(cacheHit.getXMLNAME(), xMLNAME, op))
          {
            cacheHits.removeElementAt(i--);
          }
        }
      }
    }
    builder.addWhere(EnumValueDefinitionDO.XMLNAME, xMLNAME, op);
  }

  /**
   * Restrict results to the specified xMLNAME
   * String = XMLNAME
   * exact == true is an exact string match; false enables user wildcards
   */
  public void setQueryXMLNAME(String xMLNAME, boolean exact) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    setQueryXMLNAME(xMLNAME, match);
  }

  /**
   * Restrict results to the specified xMLNAME
   * String = XMLNAME
   */
  public void setQueryXMLNAME(String xMLNAME) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    setQueryXMLNAME(xMLNAME, true);
  }

  /**
   * Add XMLNAME order by statement to query results
   */
  public void addOrderByXMLNAME(boolean ascending)
  {
    hitDb = true;
    builder.addOrderByColumn("XMLNAME", ascending ? "ASC" : "DESC");
  }

  /**
   * Add XMLNAME order by statement to query results
   */
  public void addOrderByXMLNAME()
  {
    hitDb = true;
    builder.addOrderByColumn("XMLNAME", "ASC");
  }

  /**
   * Restrict results to the specified values
   * String = XMLNAME
   * exact == true is an exact string match; false enables user wildcards
   */
  public void setQueryXMLNAME(String xMLNAME, boolean exact, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    assertQueryAttrXMLNAMEAccess(xMLNAME, match, user);
    setQueryXMLNAME(xMLNAME, match);
  }

  /**
   * Restrict results to the specified values
   * String = XMLNAME
   */
  public void setQueryXMLNAME(String xMLNAME, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    assertQueryAttrXMLNAMEAccess(xMLNAME, "=", user);
    setQueryXMLNAME(xMLNAME);
  }

  /**
   * Restrict results to the specified values
   * String = XMLNAME
   */
  public void setQueryXMLNAME(String xMLNAME, String op, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    assertQueryAttrXMLNAMEAccess(xMLNAME, op, user);
    setQueryXMLNAME(xMLNAME, op);
  }

  /**
   * AccessRight
   * String = XMLNAME
   */
  public void assertQueryAttrXMLNAMEAccess(String xMLNAME, boolean exact, User user) throws AccessException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    if (!hasQueryAttrXMLNAMEAccess(xMLNAME, match, user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "XMLNAME", null,
        null, null, match);
    }
  }

  /**
   * AccessRight
   * String = XMLNAME
   */
  public void assertQueryAttrXMLNAMEAccess(String xMLNAME, String op, User user) throws AccessException
  {
    if (!hasQueryAttrXMLNAMEAccess(xMLNAME, op, user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "XMLNAME", null,
        null, null, op);
    }
  }

  /**
   * AccessRight
   * String = XMLNAME
   */
  public void assertQueryAttrXMLNAMEAccess(String xMLNAME, User user) throws AccessException
  {
    if (!hasQueryAttrXMLNAMEAccess(xMLNAME, "=", user))
    {
      throw new AccessRightException("No access !",
        user, "QueryAttr", null, "EnumValueDefinitionDO", "XMLNAME", null,
        null, null, "=");
    }
  }

  /**
   * AccessRight
   * String = XMLNAME
   */
  public boolean hasQueryAttrXMLNAMEAccess(String xMLNAME, boolean exact, User user) throws AccessEvalException
  {
    String match = "=";
    if (exactFlag(!exact))
    {
      match = "%x%";
    }
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:XMLNAME", xMLNAME, match));
  }

  /**
   * AccessRight
   * String = XMLNAME
   */
  public boolean hasQueryAttrXMLNAMEAccess(String xMLNAME, String op, User user) throws AccessEvalException
  {
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:XMLNAME", xMLNAME, op));
  }

  /**
   * AccessRight
   * String = XMLNAME
   */
  public boolean hasQueryAttrXMLNAMEAccess(String xMLNAME, User user) throws AccessEvalException
  {
    return (user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.EnumValueDefinitionDO", "org.veltaza.util.genericstore.data.EnumValueDefinitionDO:XMLNAME", xMLNAME, "="));
  }

  /**
   * Convert the user's search string to a SQL compatible string then append this
   * wildcard match to the query.
   */
  public void setUserMatchXMLNAME(String userValue) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    setDBMatchXMLNAME(convertUserSearchValue(userValue));
  }

  /**
   * Convert the user's search string to a SQL compatible string then append this
   * wildcard match to the query.
   */
  public void setUserMatchXMLNAME(String userValue, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    setDBMatchXMLNAME(convertUserSearchValue(userValue), user);
  }

  /**
   * A second wildcard match method name, used for clarity, in case the user doesn't
   * convert the String to a SQL equivalent before sending to setUserMatchXMLNAME().
   */
  public void setDBMatchXMLNAME(String dbValue) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException
  {
    // Same rule as setDBMatchLONGNAME: only a value with no wildcards and no appended wildcard
    // stays an "=" condition.
    if ((!containsWildcards(dbValue)) && (!builder.getUserStringAppendWildcard()))
    {
      setQueryXMLNAME(dbValue, "=");
    } else
    {
      builder.addMatchClause(EnumValueDefinitionDO.XMLNAME, dbValue);
      hitDb = true;
    }
  }

  /**
   * A second wildcard match method name, used for clarity, in case the user doesn't
   * convert the String to a SQL equivalent before sending to setUserMatchXMLNAME().
   */
  public void setDBMatchXMLNAME(String dbValue, User user) throws com.lutris.dods.builder.generator.query.DataObjectException, QueryException, AccessException
  {
    assertQueryAttrXMLNAMEAccess(dbValue, !(containsWildcards(dbValue) || builder.getUserStringAppendWildcard()), user);
    setDBMatchXMLNAME(dbValue);
  }

  /**
   *  Direct access to the QueryBuilder.
   *  For special requirements.
   */
  public QueryBuilder getQueryBuilder()
  {
    // Changes made directly on the builder are invisible to the cache filter, so handing out the
    // builder forces a database read.
    hitDatabase();
    return builder;
  }

  public void or()
  {
    // OR and grouping cannot be reproduced against the cache copy, which is only ever narrowed, so
    // these calls force a database read.
    hitDb = true;
    builder.addWhereOr();
  }

  /**
   * Add an opening parenthesis.
   */
  public void openParen()
  {
    hitDb = true;
    builder.addWhereOpenParen();
  }

  /**
   * Add a closing parenthesis.
   */
  public void closeParen()
  {
    hitDb = true;
    builder.addWhereCloseParen();
  }
}
