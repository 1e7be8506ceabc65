/*
 * Builds a filtered SELECT over the ATTRIBUTEENUMVALUE table and returns the matching rows as
 * AttributeEnumValueDO objects, checking a User's access rights when a user is given. Callers add
 * conditions and ordering through the setQuery, addOrderBy, or, openParen and closeParen methods,
 * which all write into one shared QueryBuilder and may also prune the cacheHits vector.
 * getDOArray, getNextDO or getCount then trigger runQuery, at most once per reset because of the
 * needToRun flag. runQuery either reads the database through DBQuery, which calls back
 * executeQuery to fill resultSet, or serves DOs from cacheHits when hitDb is false. It then
 * applies readSkip, databaseLimit, uniqueness by handle and per-row access checks. reset clears
 * the results and the builder so the same object can build a new query.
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
import java.util.HashSet;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.veltaza.dods.access.AccessEvalException;
import org.veltaza.dods.access.AccessException;
import org.veltaza.dods.access.AccessRightException;
import org.veltaza.dods.access.User;

/**
 * user defined Query class AttributeEnumValueQuery
 */
public class AttributeEnumValueQuery implements Query {

    /**
     * Builds the SQL for this query.
     */
    private QueryBuilder builder;

    /**
     * Filled by executeQuery when DBQuery runs this query, then read by runQuery and selectCount;
     * selectCount sets it back to null when it finishes.
     */
    private java.sql.ResultSet resultSet = null;
    /**
     * Set by requireUniqueInstance, and so by setQueryOId, and cleared by reset. When it is set,
     * runQuery checks DO get access instead of query find access, and it throws
     * NonUniqueQueryException if more than one DO is left.
     */
    private boolean uniqueInstance = false;

    /**
     * The set of AttributeEnumValueDOs returned by this query.
     */
    private AttributeEnumValueDO DOs[] = null;

    /**
     * Position of the next DO that getNextDO hands out; runQuery sets it to 0 once the DOs array
     * is filled.
     */
    private int arrayIndex = -1;  // Initially negative indicates nothing returned yet.
    /**
     * True until runQuery starts, and set true again by reset, so the getters run the query at
     * most once between resets.
     */
    private boolean needToRun = true;
    /**
     * Candidate DOs that each setQuery method prunes as conditions are added; runQuery serves its
     * result from this vector when hitDb is false.
     */
    private java.util.Vector cacheHits = null;
    /**
     * Null when the no-argument constructor is used; when set, runQuery passes the query to
     * restrictQuery, checks every row for access and does not cap SQL rows.
     */
    private User user = null;
    /**
     * When true and cacheHits is empty, runQuery switches to a database read because there is
     * nothing to serve.
     */
    private boolean partialCache = false;
    /**
     * True means runQuery reads the database. It starts true and is set true by hitDatabase,
     * setMaxRows, getQueryBuilder, or, the paren methods, the ordering methods that take a
     * boolean, and the x, X, U and u operators.
     */
    private boolean hitDb = true;
    /**
     * When true, runQuery keeps only the first DO for each handle and does not cap SQL rows.
     */
    private boolean unique = false;
    /**
     * Count of accepted rows to drop from the front, applied after the access and uniqueness
     * filters; for example, readSkip 2 with accepted rows A, B, C, D keeps C and D.
     */
    private int readSkip = 0;
    /**
     * Maximum number of DOs runQuery collects; 0 means no limit.
     */
    private int databaseLimit = 0;
    /**
     * Set by runQuery when it collected exactly databaseLimit DOs and the result set still held
     * another row; it is cleared at the start of each run.
     */
    private boolean databaseLimitExceeded = false;

    /**
     * Builds a query with no user, so no access checks take place and runQuery may cap the SQL row
     * count.
     */
    public AttributeEnumValueQuery() {

        // Initialize the QueryBuilder object.
        this.builder =
            new QueryBuilder("ATTRIBUTEENUMVALUE",
                             "ATTRIBUTEENUMVALUE.*");

        // Set the database vendor.
        try {
            // A vendor error is only printed, and setup of the builder carries on.
            builder.setDatabaseVendor("MSQL");
        } catch (Exception e) {
            System.out.println("Database vendor error");
        }

        // Set the string match details.
        builder.setStringMatchDetails("LIKE", "%", "_", "§", "§", "ESCAPE '§'");

      // Set the wildcard, escape and trim defaults to the simplest functional
      // set. This method can be changed later to behave differently by terming
      // the corresponding set methods.
      builder.setUserStringWildcard("*");
      builder.setUserStringSingleWildcard("?");
      builder.setUserStringSingleWildcardEscape("\u00A7");
      builder.setUserStringWildcardEscape("\u00A7");
      builder.setUserStringAppendWildcard(false);
      builder.setUserStringTrim(false);
        // Leaves cacheHits as an empty vector, DOs null, uniqueInstance false and needToRun true.
        reset();
    }

    /**
     * Checks access before any setup, so a user without query access gets AccessRightException and
     * no builder is created.
     */
    public AttributeEnumValueQuery(User user) throws AccessException {

        assertQueryAccess(user);

        // Initialize the QueryBuilder object.
        this.builder =
            new QueryBuilder("ATTRIBUTEENUMVALUE",
                             "ATTRIBUTEENUMVALUE.*");

        // Set the database vendor.
        try {
            builder.setDatabaseVendor("MSQL");
        } catch (Exception e) {
            System.out.println("Database vendor error");
        }

        // Set the string match details.
        builder.setStringMatchDetails("LIKE", "%", "_", "§", "§", "ESCAPE '§'");

      // Set the wildcard, escape and trim defaults to the simplest functional
      // set. This method can be changed later to behave differently by terming
      // the corresponding set methods.
      builder.setUserStringWildcard("*");
      builder.setUserStringSingleWildcard("?");
      builder.setUserStringSingleWildcardEscape("\u00A7");
      builder.setUserStringWildcardEscape("\u00A7");
      builder.setUserStringAppendWildcard(false);
      builder.setUserStringTrim(false);

        // Stored for restrictQuery and for the per-row access checks in runQuery.
        this.user = user;
        hitDb = true;
        reset();
    }

    /**
     * determines if user has access for a query on AttributeEnumValueDO
     * @param user
     * @throws AccessException
     */
    public static void assertQueryAccess(User user) throws AccessException {
        // Turns a false answer from hasQueryAccess into AccessRightException, with "Query" as the
        // operation and this query class as the subject.
        if (! hasQueryAccess(user)) {
            throw new AccessRightException("No access !", user, "Query", null, "AttributeEnumValueQuery", null, null, null, null, null);
        }
    }

    /**
     * determines if user has access for a query on AttributeEnumValueDO
     * @param user
     * @return <code>true</code> if user has access for a query otherwise <code>false</code>
     * @throws AccessEvalException
     */
    public static boolean hasQueryAccess(User user) throws AccessEvalException {
        // Asks the user about the fully qualified DO class name; AccessEvalException from the user
        // passes straight through.
        return user.hasQueryAccess("org.veltaza.util.genericstore.data.AttributeEnumValueDO");
    }

    /**
     * returns user
     * @return user
     */
    public User getUser() {
        return user;
    }

    /**
     * sets unique in query
     * @param unique
     */
    public void setUnique(boolean unique) {
        // Read only by runQuery; changing it after a run has no effect until reset sets needToRun
        // again.
        this.unique = unique;
    }

    /**
     * returns value of unique in query
     * @return value of unique in query
     */
    public boolean getUnique() {
        return unique;
    }

    /**
     * sets readSkip in query
     * @param readSkip
     */
    public void setReadSkip(int readSkip) {
        // Skipped rows are counted after access and uniqueness filtering, so rows the user may not
        // see do not use up the skip.
        this.readSkip = readSkip;
    }

    /**
     * returns value of readSkip in query
     * @return readSkip
     */
    public int getReadSkip() {
        return readSkip;
    }

    /**
     * sets databaseLimit in query
     * @param databaseLimit
     */
    public void setDatabaseLimit(int databaseLimit) {
        // With no user and unique off, runQuery also caps SQL rows at readSkip + databaseLimit +
        // 1.
        this.databaseLimit = databaseLimit;
    }

    /**
     * returns databaseLimit in query
     * @return databaseLimit
     */
    public int getDatabaseLimit() {
        return databaseLimit;
    }

    /**
     * returns databaseLimitExceeded in query
     * @return databaseLimitExceeded
     */
    public boolean getDatabaseLimitExceeded() {
        // Meaningful only after runQuery; reset does not clear it.
        return databaseLimitExceeded;
    }

    /**
     * forces to hit database even if caches range is matched
     */
    public void hitDatabase() {
        // Makes the next runQuery read the database instead of cacheHits.
        hitDb = true;
    }

    /* -------------------------------------------------------------------------
     * DODS QueryBuilder String Wildcard Handling Methods
     * -------------------------------------------------------------------------
     */
    /**
     * Sets the multi-character wildcard used in user search strings.
     *
     * @param wildcard a <code>String</code> value
     */
    public void setUserStringWildcard(String wildcard) {
        // This setter and the ones below it pass straight to the builder, so they affect only
        // values converted or added afterwards.
        builder.setUserStringWildcard(wildcard);
    }

    /**
     * Sets the single-character wildcard used in user search strings.
     *
     * @param wildcard a <code>String</code> value
     */
    public void setUserStringSingleWildcard(String wildcard) {
        builder.setUserStringSingleWildcard(wildcard);
    }

    /**
     * Sets the escape for the single-character wildcard.
     *
     * @param escape a <code>String</code> value
     */
    public void setUserStringSingleWildcardEscape(String escape) {
        builder.setUserStringSingleWildcardEscape(escape);
    }

    /**
     * Sets the escape for the multi-character wildcard.
     *
     * @param escape a <code>String</code> value
     */
    public void setUserStringWildcardEscape(String escape) {
        builder.setUserStringWildcardEscape(escape);
    }

  /**
   * Sets whether a wildcard is appended to user search strings.
   *
   * @param append a <code>boolean</code> value
   */
  public void setUserStringAppendWildcard(boolean append) {
    builder.setUserStringAppendWildcard(append);
  }

  /**
   * Sets whether user search strings are trimmed.
   *
   * @param trim a <code>boolean</code> value
   */
  public void setUserStringTrim(boolean trim) {
        builder.setUserStringTrim(trim);
  }

  /**
   * Returns the multi-character wildcard used in user search strings.
   *
   * @return a <code>String</code> value
   */
  public String getUserStringWildcard() {
    return builder.getUserStringWildcard();
  }

  /**
   * Returns the single-character wildcard used in user search strings.
   *
   * @return a <code>String</code> value
   */
  public String getUserStringSingleWildcard() {
    return builder.getUserStringSingleWildcard();
  }

  /**
   * Returns the escape for the single-character wildcard.
   *
   * @return a <code>String</code> value
   */
  public String getUserStringSingleWildcardEscape() {
    return builder.getUserStringSingleWildcardEscape();
  }

  /**
   * Returns the escape for the multi-character wildcard.
   *
   * @return a <code>String</code> value
   */
  public String getUserStringWildcardEscape() {
    return builder.getUserStringWildcardEscape();
  }

  /**
   * Returns whether a wildcard is appended to user search strings.
   *
   * @return a <code>boolean</code> value
   */
  public boolean getUserStringAppendWildcard() {
        return builder.getUserStringAppendWildcard();
  }

  /**
   * Returns whether user search strings are trimmed.
   *
   * @return a <code>boolean</code> value
   */
  public boolean getUserStringTrim() {
    return builder.getUserStringTrim();
  }

    /* -------------------------------------------------------------------------
     * Methods to run the query
     * -------------------------------------------------------------------------
     */

    /** Actually run the query against the database.  */
    private void runQuery()
        throws DataObjectException, NonUniqueQueryException {

        // Cleared before any work, so if this run throws, later getDOArray and getNextDO calls do
        // not retry until reset.
        needToRun = false;
        databaseLimitExceeded = false;

        // Set the array pointer to the front of the array.
        arrayIndex = -1;

        DBQuery q = null;

        try {
            Vector vDOs = null;

            // cacheHits is dereferenced here, so reset must have run beforehand; both constructors
            // call it.
            if (partialCache && 0 == cacheHits.size())
                hitDb = true;

            if (hitDb) {
                // Call restrictQuery
                try {
                    // The user receives this query object and may change it before the SQL is
                    // built; this happens only on the database path.
                    if (null != user)
                        user.restrictQuery(this);
                } catch(AccessEvalException e) {
                    throw new DataObjectException("AccessException in restrictQuery", e);
                }

                // The DBQuery is released in the finally block, whether the run succeeds or fails.
                q = DODS.getDatabaseManager().createQuery();

                // Asks for the skipped rows and one row more than the limit so a further row shows
                // up in the loop. Example: no skip and limit 10 asks for 11 rows; if an 11th exists, next() returns true with
                // 10 DOs collected. This is skipped when a user is set or unique is on, because
                // access checks or duplicate handles can drop rows, and a cut SQL result would
                // then give fewer than the limit.
                if(null == user && 0 != databaseLimit && !unique)
                    setMaxRows(readSkip+databaseLimit+1);

                // DBQuery calls back executeQuery with a connection, which stores the JDBC result
                // set in resultSet for the loops below.
                q.query(this);

                vDOs = new Vector<>();
                // Counts accepted rows passed over; once it reaches readSkip, later accepted rows
                // are collected.
                int skipCounter = 0;
                int uniqueCounter = 0;
                // Holds the result of the last next() call, so true means a row was present.
                boolean reachedDbEnd = true;
                if(!unique) {
                    while (true) {
                        // The loop stops when the rows run out or the limit is met. Example with
                        // limit 2 and rows A, B, C: A and B are collected, then next() reads C,
                        // size 2 fails the check, and the loop exits with the flag true.
                        reachedDbEnd = resultSet.next();
                        if(reachedDbEnd && (0 == databaseLimit || vDOs.size() < databaseLimit)) {
                            if (null != user) {
                                AttributeEnumValueDO itm =
                                    AttributeEnumValueDO.createExisting(resultSet);
                                try {
                                    // Rows that fail the access check are dropped without counting
                                    // toward readSkip.
                                    if(uniqueInstance) {
                                        if(itm.hasDOGetAccess(user)) {
                                            if(skipCounter >= readSkip) {
                                                vDOs.addElement(itm);
                                            } else
                                                skipCounter++;
                                        }
                                    } else {
                                        if(itm.hasQueryFindAccess(user)) {
                                            if(skipCounter >= readSkip) {
                                                vDOs.addElement(itm);
                                            } else
                                                skipCounter++;
                                        }
                                    }
                                } catch(AccessException e) {
                                    throw new DataObjectException("AccessException in runQuery()", e);
                                }
                            } else {
                                // With no user, every row counts, either toward the skip or toward
                                // the result.
                                if(skipCounter >= readSkip) {
                                    vDOs.addElement(AttributeEnumValueDO.createExisting(resultSet));
                                } else
                                    skipCounter++;
                            }
                        } else
                            break;
                    }
                } else {
                    // Handles of collected DOs; it grows with vDOs, so its size matches the
                    // collected count used in the limit check.
                    HashSet uniqueList = new HashSet(databaseLimit*2);
                    while (true) {
                        reachedDbEnd = resultSet.next();
                        if(reachedDbEnd && (0 == databaseLimit || uniqueList.size() < databaseLimit)) {
                            // Here the DO is created before the access check, unlike in the
                            // non-unique loop.
                            AttributeEnumValueDO itm = AttributeEnumValueDO.createExisting(resultSet);
                            if (null != user) {
                                try {
                                    if(uniqueInstance) {
                                        if(itm.hasDOGetAccess(user)) {
                                            if(skipCounter >= readSkip) {
                                                // A later row with a handle already collected is
                                                // dropped and does not count toward the limit.
                                                if(!uniqueList.contains(itm.getHandle())) {
                                                    vDOs.addElement(itm);
                                                    uniqueList.add(itm.getHandle());
                                                }
                                            } else {
                                                if(!uniqueList.contains(itm.getHandle()))
                                                    skipCounter++;
                                            }
                                        }
                                    } else {
                                        if(itm.hasQueryFindAccess(user)) {
                                            if(skipCounter >= readSkip) {
                                                if(!uniqueList.contains(itm.getHandle())) {
                                                    vDOs.addElement(itm);
                                                    uniqueList.add(itm.getHandle());
                                                }
                                            } else {
                                                if(!uniqueList.contains(itm.getHandle()))
                                                    skipCounter++;
                                            }
                                        }
                                    }
                                } catch(AccessException e) {
                                    throw new DataObjectException("AccessException in runQuery()", e);
                                }
                            } else {
                                if(skipCounter >= readSkip) {
                                    if(!uniqueList.contains(itm.getHandle())) {
                                        vDOs.addElement(itm);
                                        uniqueList.add(itm.getHandle());
                                    }
                                } else {
                                    if(!uniqueList.contains(itm.getHandle()))
                                        skipCounter++;
                                }
                            }
                        } else
                            break;
                    }
                }
                // Flags a truncated result only when the last next() found a row; with no limit
                // the loop exits only on false, so the flag stays clear.
                if(vDOs.size() == databaseLimit && reachedDbEnd) {
                    resultSet.close();
                    databaseLimitExceeded = true;
                }
            } else {
                // Cache path: serves cacheHits from readSkip onward without applying databaseLimit
                // or access checks. Example: 5 hits with readSkip 2 gives elements 2 to 4, and
                // readSkip 5 or more gives an empty result.
                if(readSkip < cacheHits.size())
                    vDOs = new Vector(cacheHits.subList(readSkip, cacheHits.size()));
                else
                    vDOs = new Vector();
            }

            // Applied after skip and limit on both paths, so a unique-instance query fails only if
            // more than one DO survives filtering.
            if ((vDOs.size() > 1) && uniqueInstance) {
                throw new NonUniqueQueryException("Too many rows returned from database");
            }

            // Populate an array of DOs
            DOs = new AttributeEnumValueDO[vDOs.size()];
            // Copies the vector into a typed array so getDOArray and getNextDO can return it
            // directly.
            for (int i = 0; i < vDOs.size(); i++) {
      	          DOs[i] = (AttributeEnumValueDO) vDOs.elementAt(i);
            }

            // Reset the array pointer to the front of the array.
            arrayIndex = 0;
        }
        catch (SQLException sqe) {
            // Maps the SQL state and error code to a message: no state gives "Unknown", class 02
            // with code 100 gives "out of synch", S1000 with -268 gives "Integrity", and anything
            // else gives the generic error.
            if(null == sqe.getSQLState()) {
                throw new DataObjectException("Unknown SQLException", sqe);
            }
            // No more data
            if(sqe.getSQLState().startsWith("02") &&
                sqe.getErrorCode() == 100) {
                throw new DataObjectException("Update or delete DO is out of synch", sqe);
            }
            if(sqe.getSQLState().equals("S1000") &&
                sqe.getErrorCode() == -268) {
                throw new DataObjectException("Integrity constraint violation", sqe);
            }
            throw new DataObjectException("Data Object Error", sqe);
        }
        catch (ObjectIdException oie) {
            throw new DataObjectException("Object ID Error", oie);
        }
        catch (DatabaseManagerException dme) {
            throw new DataObjectException("Database connection Error", dme);
        } finally {
            // q stays null on the cache path and when createQuery fails, so there is nothing to
            // release then.
            if (null != q) {
                q.release();
            }
        }
    }

    /**
     * Limits the number of rows returned and forces a database hit.
     *
     * @param maxRows an <code>int</code> value
     */
    public void setMaxRows(int maxRows)
        throws DataObjectException, NonUniqueQueryException {
        // Sets hitDb so the row cap takes effect in SQL and runQuery does not serve from the
        // cache.
        this.hitDb = true;
        builder.setMaxRows(maxRows);
    }
    /** Retrieve an array of the AttributeEnumValueDO instances associated
     * with this query. */
    public AttributeEnumValueDO[] getDOArray() throws DataObjectException, NonUniqueQueryException {
        // The first call runs the query and later calls return the same array; if the first run
        // threw, this returns whatever DOs held before, which is null after reset.
        if (needToRun) {
            runQuery();
        }
        return DOs;
    }

    /** Retrieve the next AttributeEnumValueDO instance associated with this query. */
    public AttributeEnumValueDO getNextDO() throws DataObjectException, NonUniqueQueryException {
        // Returns the DOs in order and null once they are used up or when there is no array.
        if (needToRun) {
            runQuery();
        }

        if (null == DOs) {
            return null;
        }

        if (arrayIndex < DOs.length) {
            return DOs[arrayIndex++];
        }

        return null;
    }

    /* -------------------------------------------------------------------------
     * Methods for cache behavior
     * -------------------------------------------------------------------------
     */
    public void setQueryOId(ObjectId oid) {
        // A null id is ignored, and no condition is added.
        if(null == oid)
            return;
        // Marks the query as single-result, so runQuery throws NonUniqueQueryException if two or
        // more DOs remain.
        this.requireUniqueInstance();
        // Drops cached DOs whose OId is null or different from the id. removeElementAt(i--) steps
        // back so the element that slides into slot i is checked as well; for [a, b, c] with b
        // removed at i=1, i goes to 0, then 1 checks c.
        for(int i=0; i<cacheHits.size(); i++) {
            AttributeEnumValueDO option = (AttributeEnumValueDO) cacheHits.elementAt(i);
            if(null != option) {
                if(null == option.getOId() || !option.getOId().equals(oid))
                    cacheHits.removeElementAt(i--);
            }
        }
        // Filters on the primary key using the id's BigDecimal form.
        builder.addWhere(AttributeEnumValueDO.PrimaryKey, oid.toBigDecimal(), "=");
    }

    public void setQueryHandle(String handleString) throws ObjectIdException {
        // A string that cannot be parsed throws ObjectIdException before the cache or the builder
        // is changed.
        setQueryOId(new ObjectId(handleString));
    }

    public void requireUniqueInstance() {
        this.uniqueInstance = true;
    }

    /** Resets the query to its initial state. */
    public void reset() {
        // Leaves user, unique, readSkip, databaseLimit, hitDb and databaseLimitExceeded unchanged,
        // so those settings carry over to the next query built on this object.
        this.cacheHits = new Vector();
        this.DOs = null;
        this.uniqueInstance = false;
        this.needToRun = true;
        builder.reset();
    }

    /** Returns the given flag unchanged. */
    private boolean exactFlag(boolean exact) {
        return exact;
    }

    public java.sql.ResultSet executeQuery(DBConnection dbCon) throws java.sql.SQLException{
        // Called back by DBQuery.query; keeping the result set in a field is how runQuery and
        // selectCount get at the rows.
        resultSet = builder.executeQuery(dbCon);
        return resultSet;
    }

    public Object next(ResultSet rs)
        throws java.sql.SQLException, ObjectIdException {
        // runQuery turns rows into DOs itself through createExisting, so the per-row Query
        // callback is rejected.
        throw new ObjectIdException("" +
                                    "next() should not be used.  Use getNextDO() instead.");
    }

    /* -------------------------------------------------------------------------
     * QueryBuilder special composition methods.
     * ----------------------------------------------------------------------
     */
    public String convertUserSearchValue(String string) {
        // Applies the builder's wildcard, escape, trim and append settings to a user search
        // string.
        return builder.convertUserSearchValue(string);
    }

    public boolean containsWildcards(String string) {
        return builder.containsWildcards(string);
    }

    public int getCount() throws NonUniqueQueryException, DataObjectException, java.sql.SQLException, DatabaseManagerException {
        // Counts the DOs in memory when the query has already run, a limit is set or a user is
        // set, because those filters exist only in runQuery; otherwise it issues a SQL count.
        int val = 0;
        if(!needToRun || 0 != databaseLimit || null != user) {
            if(needToRun)
                runQuery();
            val = DOs.length;//count at object level
        } else//run is not done at object level
            val = selectCount();//execute select count(*) sql cmd
        return val;
    }

    public int selectCount() throws java.sql.SQLException, DatabaseManagerException {
        int val = 0;
        // Saves the select clause, swaps in count(*) and restores it in finally, so a later
        // runQuery still selects full rows.
        String selClause = builder.getSelectClause();
        builder.setSelectClause(" count(*) as \"counter\" ");
        DBQuery q = null;
        try {
            q = DODS.getDatabaseManager().createQuery();
            q.query(this);
            // The count query yields one row, and the value is read through the alias given in the
            // select clause.
            resultSet.next();
            val = resultSet.getInt("counter");
            resultSet.close();
        } finally {
            if (null != q) {
                q.release();
            }
            // Closes the builder and clears resultSet whether or not the count succeeded.
            builder.close();
            resultSet = null;
            builder.setSelectClause(selClause);
        }
        return val;
    }

    public void setQueryENUMVALUEDEFINITIONOID(EnumValueDefinitionDO objEnumValueDefinitionDO, String op)
        throws DataObjectException, QueryException{
        // For the x, X, U and u operators the cache is not filtered; hitDb is set so the database
        // evaluates the condition.
        if(op.equals("x") || op.equals("X") ||
            op.equals("U") || op.equals("u"))
            hitDb = true;
        // Runs only while hitDb is false and drops cached DOs that fail QueryBuilder.compare with
        // the same operator; i-- keeps the shifted element from being skipped.
        for(int i=0; i<cacheHits.size() && !hitDb; i++) {
            AttributeEnumValueDO option = (AttributeEnumValueDO) cacheHits.elementAt(i);
            if(null != option) {
                boolean drop = false;
                drop = !QueryBuilder.compare(option.getENUMVALUEDEFINITIONOID(), objEnumValueDefinitionDO, op);
                if(drop)
                    cacheHits.removeElementAt(i--);
            }
        }
        // The condition always goes to the builder, even when the cache was pruned, so a later
        // database read sees the same filter.
        builder.addWhere(AttributeEnumValueDO.ENUMVALUEDEFINITIONOID, objEnumValueDefinitionDO, op);
    }

    public void setQueryENUMVALUEDEFINITIONOID(EnumValueDefinitionDO objEnumValueDefinitionDO, boolean exact)
        throws DataObjectException, QueryException{
        // exact true gives "=", false gives "%x%"; the choice is passed on unchanged to the
        // operator overload.
        String op = "=";
        if(!exact)
            op = "%x%";
        setQueryENUMVALUEDEFINITIONOID(objEnumValueDefinitionDO, op);
    }

    public void setQueryENUMVALUEDEFINITIONOID(EnumValueDefinitionDO objEnumValueDefinitionDO)
        throws DataObjectException, QueryException{
        setQueryENUMVALUEDEFINITIONOID(objEnumValueDefinitionDO, true);
    }

    public void addOrderByENUMVALUEDEFINITIONOID(boolean ascending) {
        // Sets hitDb so rows come back ordered from SQL; the no-argument form below adds ascending
        // order without setting it.
        hitDb = true;
        builder.addOrderByColumn("ENUMVALUEDEFINITIONOID", ascending ? "ASC" : "DESC");
    }

    public void addOrderByENUMVALUEDEFINITIONOID() {
        builder.addOrderByColumn("ENUMVALUEDEFINITIONOID", "ASC");
    }

    /**
     * Access is asserted before the condition is added, so a denial leaves both the cache and the
     * builder unchanged.
     */
    public void setQueryENUMVALUEDEFINITIONOID(EnumValueDefinitionDO objEnumValueDefinitionDO, boolean exact, User user)
        throws DataObjectException, QueryException, AccessException {
        String op = "=";
        if(!exact)
            op = "%x%";
        assertQueryAttrENUMVALUEDEFINITIONOIDAccess(objEnumValueDefinitionDO, op, user);
        setQueryENUMVALUEDEFINITIONOID(objEnumValueDefinitionDO, op);
    }

    public void setQueryENUMVALUEDEFINITIONOID(EnumValueDefinitionDO objEnumValueDefinitionDO, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrENUMVALUEDEFINITIONOIDAccess(objEnumValueDefinitionDO, "=", user);
        setQueryENUMVALUEDEFINITIONOID(objEnumValueDefinitionDO);
    }

    public void setQueryENUMVALUEDEFINITIONOID(EnumValueDefinitionDO objEnumValueDefinitionDO, String op, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrENUMVALUEDEFINITIONOIDAccess(objEnumValueDefinitionDO, op, user);
        setQueryENUMVALUEDEFINITIONOID(objEnumValueDefinitionDO, op);
    }

    /**
     * Uses the same exact-to-operator mapping as the setter, so the operator checked is the
     * operator that would be added.
     */
    public void assertQueryAttrENUMVALUEDEFINITIONOIDAccess(EnumValueDefinitionDO objEnumValueDefinitionDO, boolean exact, User user) throws AccessException {
        String op = "=";
        if(!exact)
            op = "%x%";
        if(!hasQueryAttrENUMVALUEDEFINITIONOIDAccess(objEnumValueDefinitionDO, op, user))
            throw new AccessRightException("No access !", user, "QueryAttr", null,"AttributeEnumValueDO","ENUMVALUEDEFINITIONOID",null, null, null, op);
    }

    public void assertQueryAttrENUMVALUEDEFINITIONOIDAccess(EnumValueDefinitionDO objEnumValueDefinitionDO, String op, User user) throws AccessException {
        if(!hasQueryAttrENUMVALUEDEFINITIONOIDAccess(objEnumValueDefinitionDO, op, user))
            throw new AccessRightException("No access !", user, "QueryAttr", null,"AttributeEnumValueDO","ENUMVALUEDEFINITIONOID",null, null, null, op);
    }

    public void assertQueryAttrENUMVALUEDEFINITIONOIDAccess(EnumValueDefinitionDO objEnumValueDefinitionDO, User user) throws AccessException {
        if(!hasQueryAttrENUMVALUEDEFINITIONOIDAccess(objEnumValueDefinitionDO, "=", user))
            throw new AccessRightException("No access !", user, "QueryAttr", null,"AttributeEnumValueDO","ENUMVALUEDEFINITIONOID",null, null, null, "=");
    }

    /**
     * Passes the DO class name, a "class:column" attribute key, the compared value and the
     * operator to the user, which decides access.
     */
    public boolean hasQueryAttrENUMVALUEDEFINITIONOIDAccess(EnumValueDefinitionDO objEnumValueDefinitionDO, boolean exact, User user) throws AccessEvalException {
        String op = "=";
        if(!exact)
            op = "%x%";
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeEnumValueDO", "org.veltaza.util.genericstore.data.AttributeEnumValueDO:ENUMVALUEDEFINITIONOID", objEnumValueDefinitionDO, op);
    }

    public boolean hasQueryAttrENUMVALUEDEFINITIONOIDAccess(EnumValueDefinitionDO objEnumValueDefinitionDO, String op, User user) throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeEnumValueDO", "org.veltaza.util.genericstore.data.AttributeEnumValueDO:ENUMVALUEDEFINITIONOID", objEnumValueDefinitionDO, op);
    }

    public boolean hasQueryAttrENUMVALUEDEFINITIONOIDAccess(EnumValueDefinitionDO objEnumValueDefinitionDO, User user) throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeEnumValueDO", "org.veltaza.util.genericstore.data.AttributeEnumValueDO:ENUMVALUEDEFINITIONOID", objEnumValueDefinitionDO, "=");
    }

    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO objAttributeDefinitionDO, String op)
        throws DataObjectException, QueryException{
        // Same pattern as the ENUMVALUEDEFINITIONOID setter: these four operators skip cache
        // pruning and force a database read.
        if(op.equals("x") || op.equals("X") ||
            op.equals("U") || op.equals("u"))
            hitDb = true;
        // Cached DOs are compared on their ATTRIBUTEDEFINITIONOID value; any DO the comparison
        // rejects is removed in place.
        for(int i=0; i<cacheHits.size() && !hitDb; i++) {
            AttributeEnumValueDO option = (AttributeEnumValueDO) cacheHits.elementAt(i);
            if(null != option) {
                boolean drop = false;
                drop = !QueryBuilder.compare(option.getATTRIBUTEDEFINITIONOID(), objAttributeDefinitionDO, op);
                if(drop)
                    cacheHits.removeElementAt(i--);
            }
        }
        // Added to the builder regardless of the cache outcome.
        builder.addWhere(AttributeEnumValueDO.ATTRIBUTEDEFINITIONOID, objAttributeDefinitionDO, op);
    }

    /**
     * Maps exact to "=" or "%x%" and then delegates to the operator form.
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO objAttributeDefinitionDO, boolean exact)
        throws DataObjectException, QueryException{
        String op = "=";
        if(!exact)
            op = "%x%";
        setQueryATTRIBUTEDEFINITIONOID(objAttributeDefinitionDO, op);
    }

    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO objAttributeDefinitionDO)
        throws DataObjectException, QueryException{
        setQueryATTRIBUTEDEFINITIONOID(objAttributeDefinitionDO, true);
    }

    public void addOrderByATTRIBUTEDEFINITIONOID(boolean ascending) {
        // Forces a database read so ordering is applied in SQL.
        hitDb = true;
        builder.addOrderByColumn("ATTRIBUTEDEFINITIONOID", ascending ? "ASC" : "DESC");
    }

    public void addOrderByATTRIBUTEDEFINITIONOID() {
        builder.addOrderByColumn("ATTRIBUTEDEFINITIONOID", "ASC");
    }

    /**
     * Checks access for the operator that will actually be used before adding the condition.
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO objAttributeDefinitionDO, boolean exact, User user)
        throws DataObjectException, QueryException, AccessException {
        String op = "=";
        if(!exact)
            op = "%x%";
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(objAttributeDefinitionDO, op, user);
        setQueryATTRIBUTEDEFINITIONOID(objAttributeDefinitionDO, op);
    }

    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO objAttributeDefinitionDO, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(objAttributeDefinitionDO, "=", user);
        setQueryATTRIBUTEDEFINITIONOID(objAttributeDefinitionDO);
    }

    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO objAttributeDefinitionDO, String op, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(objAttributeDefinitionDO, op, user);
        setQueryATTRIBUTEDEFINITIONOID(objAttributeDefinitionDO, op);
    }

    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO objAttributeDefinitionDO, boolean exact, User user) throws AccessException {
        String op = "=";
        if(!exact)
            op = "%x%";
        // A denial names ATTRIBUTEDEFINITIONOID and the operator in the AccessRightException.
        if(!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(objAttributeDefinitionDO, op, user))
            throw new AccessRightException("No access !", user, "QueryAttr", null,"AttributeEnumValueDO","ATTRIBUTEDEFINITIONOID",null, null, null, op);
    }

    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO objAttributeDefinitionDO, String op, User user) throws AccessException {
        if(!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(objAttributeDefinitionDO, op, user))
            throw new AccessRightException("No access !", user, "QueryAttr", null,"AttributeEnumValueDO","ATTRIBUTEDEFINITIONOID",null, null, null, op);
    }

    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO objAttributeDefinitionDO, User user) throws AccessException {
        if(!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(objAttributeDefinitionDO, "=", user))
            throw new AccessRightException("No access !", user, "QueryAttr", null,"AttributeEnumValueDO","ATTRIBUTEDEFINITIONOID",null, null, null, "=");
    }

    /**
     * Same access question as the ENUMVALUEDEFINITIONOID form, keyed on the ATTRIBUTEDEFINITIONOID
     * attribute.
     */
    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO objAttributeDefinitionDO, boolean exact, User user) throws AccessEvalException {
        String op = "=";
        if(!exact)
            op = "%x%";
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeEnumValueDO", "org.veltaza.util.genericstore.data.AttributeEnumValueDO:ATTRIBUTEDEFINITIONOID", objAttributeDefinitionDO, op);
    }

    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO objAttributeDefinitionDO, String op, User user) throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeEnumValueDO", "org.veltaza.util.genericstore.data.AttributeEnumValueDO:ATTRIBUTEDEFINITIONOID", objAttributeDefinitionDO, op);
    }

    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO objAttributeDefinitionDO, User user) throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeEnumValueDO", "org.veltaza.util.genericstore.data.AttributeEnumValueDO:ATTRIBUTEDEFINITIONOID", objAttributeDefinitionDO, "=");
    }

    public void setQueryGENERICOBJECTOID(GenericObjectDO objGenericObjectDO, String op)
        throws DataObjectException, QueryException{
        // The x, X, U and u operators force a database read instead of pruning the cache.
        if(op.equals("x") || op.equals("X") ||
            op.equals("U") || op.equals("u"))
            hitDb = true;
        // Cached DOs are compared on GENERICOBJECTOID; a DO the comparison rejects is removed, and
        // i-- rechecks the slot it vacated.
        for(int i=0; i<cacheHits.size() && !hitDb; i++) {
            AttributeEnumValueDO option = (AttributeEnumValueDO) cacheHits.elementAt(i);
            if(null != option) {
                boolean drop = false;
                drop = !QueryBuilder.compare(option.getGENERICOBJECTOID(), objGenericObjectDO, op);
                if(drop)
                    cacheHits.removeElementAt(i--);
            }
        }
        // Condition added to the builder in every case, whether or not the cache was pruned.
        builder.addWhere(AttributeEnumValueDO.GENERICOBJECTOID, objGenericObjectDO, op);
    }

    public void setQueryGENERICOBJECTOID(GenericObjectDO objGenericObjectDO, boolean exact)
        throws DataObjectException, QueryException{
        String op = "=";
        if(!exact)
            op = "%x%";
        setQueryGENERICOBJECTOID(objGenericObjectDO, op);
    }

    public void setQueryGENERICOBJECTOID(GenericObjectDO objGenericObjectDO)
        throws DataObjectException, QueryException{
        setQueryGENERICOBJECTOID(objGenericObjectDO, true);
    }

    public void addOrderByGENERICOBJECTOID(boolean ascending) {
        // Sets hitDb so ordering comes from SQL.
        hitDb = true;
        builder.addOrderByColumn("GENERICOBJECTOID", ascending ? "ASC" : "DESC");
    }

    public void addOrderByGENERICOBJECTOID() {
        builder.addOrderByColumn("GENERICOBJECTOID", "ASC");
    }

    /**
     * Asserts attribute access with the derived operator, then adds the condition.
     */
    public void setQueryGENERICOBJECTOID(GenericObjectDO objGenericObjectDO, boolean exact, User user)
        throws DataObjectException, QueryException, AccessException {
        String op = "=";
        if(!exact)
            op = "%x%";
        assertQueryAttrGENERICOBJECTOIDAccess(objGenericObjectDO, op, user);
        setQueryGENERICOBJECTOID(objGenericObjectDO, op);
    }

    public void setQueryGENERICOBJECTOID(GenericObjectDO objGenericObjectDO, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrGENERICOBJECTOIDAccess(objGenericObjectDO, "=", user);
        setQueryGENERICOBJECTOID(objGenericObjectDO);
    }

    public void setQueryGENERICOBJECTOID(GenericObjectDO objGenericObjectDO, String op, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrGENERICOBJECTOIDAccess(objGenericObjectDO, op, user);
        setQueryGENERICOBJECTOID(objGenericObjectDO, op);
    }

    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO objGenericObjectDO, boolean exact, User user) throws AccessException {
        String op = "=";
        if(!exact)
            op = "%x%";
        // Throws AccessRightException naming GENERICOBJECTOID and the operator when the user's
        // check returns false.
        if(!hasQueryAttrGENERICOBJECTOIDAccess(objGenericObjectDO, op, user))
            throw new AccessRightException("No access !", user, "QueryAttr", null,"AttributeEnumValueDO","GENERICOBJECTOID",null, null, null, op);
    }

    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO objGenericObjectDO, String op, User user) throws AccessException {
        if(!hasQueryAttrGENERICOBJECTOIDAccess(objGenericObjectDO, op, user))
            throw new AccessRightException("No access !", user, "QueryAttr", null,"AttributeEnumValueDO","GENERICOBJECTOID",null, null, null, op);
    }

    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO objGenericObjectDO, User user) throws AccessException {
        if(!hasQueryAttrGENERICOBJECTOIDAccess(objGenericObjectDO, "=", user))
            throw new AccessRightException("No access !", user, "QueryAttr", null,"AttributeEnumValueDO","GENERICOBJECTOID",null, null, null, "=");
    }

    /**
     * Delegates to the user with the DO class name and the "class:GENERICOBJECTOID" attribute key.
     */
    public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO objGenericObjectDO, boolean exact, User user) throws AccessEvalException {
        String op = "=";
        if(!exact)
            op = "%x%";
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeEnumValueDO", "org.veltaza.util.genericstore.data.AttributeEnumValueDO:GENERICOBJECTOID", objGenericObjectDO, op);
    }

    public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO objGenericObjectDO, String op, User user) throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeEnumValueDO", "org.veltaza.util.genericstore.data.AttributeEnumValueDO:GENERICOBJECTOID", objGenericObjectDO, op);
    }

    public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO objGenericObjectDO, User user) throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeEnumValueDO", "org.veltaza.util.genericstore.data.AttributeEnumValueDO:GENERICOBJECTOID", objGenericObjectDO, "=");
    }

    public QueryBuilder getQueryBuilder() {
        // Forces a database read, because conditions added straight to the builder cannot prune
        // cacheHits.
        hitDatabase();
        return builder;
    }

    public void or() {
        // An OR cannot be reproduced by the cache pruning, which only narrows, so a database read
        // is forced.
        hitDb = true;
        builder.addWhereOr();
    }

    public void openParen() {
        // Grouped conditions are evaluated only in SQL, so hitDb is set.
        hitDb = true;
        builder.addWhereOpenParen();
    }

    public void closeParen() {
        // Closes a group opened by openParen; it also forces a database read.
        hitDb = true;
        builder.addWhereCloseParen();
    }
}
