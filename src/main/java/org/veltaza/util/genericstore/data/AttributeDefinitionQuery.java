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

import java.math.BigDecimal;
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

/*
* <p>Title: org.veltaza.util: AttributeDefinitionQuery.java</p>
* <p>Description: Query for AttributeDefinitionDO objects</p>
* @see org.veltaza.util.genericstore.data.AttributeDefinitionDO
*/

public class AttributeDefinitionQuery implements Query {
    /**
     * Builds the SQL for this query. It is created in the constructors and cleared by reset(), so
     * where clauses pile up until the next reset().
     */
    private QueryBuilder builder;
    /**
     * Set by executeQuery() while the database manager runs the query. runQuery() and
     * selectCount() read it afterwards.
     */
    private ResultSet resultSet = null;

    /**
     * When true, at most one row may come back, and each row is checked with hasDOGetAccess
     * instead of hasQueryFindAccess.
     */
    private boolean uniqueInstance = false;

    /**
     * The result of the last run. It is null until runQuery() completes, and reset() sets it back
     * to null.
     */
    private AttributeDefinitionDO DOs[] = null;
    /**
     * Cursor for getNextDO(). It is -1 while no result exists and 0 once runQuery() has filled
     * DOs.
     */
    private int arrayIndex = -1;
    /**
     * The query runs lazily on the first getDOArray(), getNextDO() or getCount(). reset() sets
     * this back to true.
     */
    private boolean needToRun = true;

    // Cached DOs that still match the query criteria.
    private Vector cacheHits = null;

    /**
     * When non-null, the database path filters every row through this user's per-object access
     * rights.
     */
    private User user = null;

    // Allows for non-zero partial cache hits
    private boolean partialCache = false;
    /**
     * Once true, results are read from the database instead of from cacheHits, and the setQuery
     * methods stop pruning cacheHits.
     */
    private boolean hitDb = false;

    /**
     * When true, rows are de-duplicated by handle, and no row limit is pushed to the database.
     */
    private boolean unique = false;
    /**
     * Number of leading result rows to drop. In the database path only rows that pass the access
     * check count toward this, and in unique mode repeated handles do not count.
     */
    private int readSkip = 0;
    /**
     * A value of 0 means no limit. Any other value caps how many DOs are kept.
     */
    private int databaseLimit = 0;
    /**
     * Set by runQuery() when rows remained unread after databaseLimit DOs were collected.
     */
    private boolean databaseLimitExceeded = false;

    /**
     * Default constructor.
     */
    public AttributeDefinitionQuery() {
        // Selects every column of the table, so that createExisting can build a full DO from each
        // row.
        builder = new QueryBuilder("GENERICATTRIBUTEDEFINITION",
            "GENERICATTRIBUTEDEFINITION.*"
        );
        
        // A failure to set the vendor is only printed, and the query is still built with the
        // builder's own default.
        try {
            builder.setDatabaseVendor("MSQL");
        } catch (Exception e) {
            System.out.println("Database vendor error");    
        }
        
        // Pattern matching uses SQL LIKE with % and _ as wildcards, and the section sign as the
        // escape character for literal % and _.
        builder.setStringMatchDetails("LIKE", "%", "_", "\u00A7", "\u00A7",
            "ESCAPE '\u00A7'"
        );
        // User search strings use * and ? as wildcards. convertUserSearchValue turns them into the
        // SQL forms set just above.
        builder.setUserStringWildcard("*");
        builder.setUserStringSingleWildcard("?");
        builder.setUserStringSingleWildcardEscape("\u00A7");
        builder.setUserStringWildcardEscape("\u00A7");
        // User strings are taken as given: no trailing wildcard is appended and no whitespace is
        // trimmed.
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        // Fills cacheHits from the DO cache, so criteria added later can be checked against cached
        // objects.
        reset();
    }

    /**
     * Constructor that takes a User object to control access to the DOs being
     * queried.
     * @param user The User who must have access to the DO.
     * @exception AccessException
     */
    public AttributeDefinitionQuery(User user)
        throws AccessException {
        // The check runs before anything is built, so a user without query access never receives a
        // query object.
        assertQueryAccess(user);
        builder = new QueryBuilder("GENERICATTRIBUTEDEFINITION",
            "GENERICATTRIBUTEDEFINITION.*"
        );

        try {
            builder.setDatabaseVendor("MSQL");
        } catch (Exception e) {
            System.out.println("Database vendor error");    
        }

        builder.setStringMatchDetails("LIKE", "%", "_", "\u00A7", "\u00A7",
            "ESCAPE '\u00A7'"
        );
        builder.setUserStringWildcard("*");
        builder.setUserStringSingleWildcard("?");
        builder.setUserStringSingleWildcardEscape("\u00A7");
        builder.setUserStringWildcardEscape("\u00A7");
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        this.user = user;
        // With a user, results always come from the database. The per-object access checks exist
        // only in the database path of runQuery().
        hitDb = true;
        reset();
    }

    /**
     * Throws an AccessRightException if the user has no query access.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public static void assertQueryAccess(User user)
        throws AccessException {
        // Throws AccessRightException when the check fails. A null user fails inside
        // hasQueryAccess.
        if (!hasQueryAccess(user)) {
            throw new AccessRightException("No access !",
                user, "Query", null,
                "AttributeDefinitionQuery", null, null, null, null, null
            );
        }
    }

    /**
     * Checks whether the user has query access.
     * @param user The User to check query access for.
     */
    public static boolean hasQueryAccess(User user)
        throws AccessEvalException {
        // Access is decided by the DO's fully qualified class name. The user must be non-null.
        return user.hasQueryAccess("org.veltaza.util.genericstore.data." +
            "AttributeDefinitionDO"
        );
    }

    /**
     * Gets the user associated with this Query object.
     * @return The User associated with this Query.
     */
    public User getUser() {
        return user;
    }

    public void setUnique(boolean unique) {
        this.unique = unique;
    }

    public boolean getUnique() {
        return unique;
    }

    public void setReadSkip(int readSkip) {
        this.readSkip = readSkip;
    }

    public int getReadSkip() {
        return readSkip;
    }

    public void setDatabaseLimit(int databaseLimit) {
        this.databaseLimit = databaseLimit;
    }

    public int getDatabaseLimit() {
        return databaseLimit;
    }

    public boolean getDatabaseLimitExceeded() {
        return databaseLimitExceeded;
    }

    public void hitDatabase() {
        // Forces the next run to read from the database even if the cache could answer.
        hitDb = true;
    }

    public void setUserStringWildcard(String wildcard) {
        builder.setUserStringWildcard(wildcard);
    }

    public void setUserStringSingleWildcard(String wildcard) {
        builder.setUserStringSingleWildcard(wildcard);
    }

    public void setUserStringSingleWildcardEscape(String escape) {
        builder.setUserStringSingleWildcardEscape(escape);
    }

    public void setUserStringWildcardEscape(String escape) {
        builder.setUserStringWildcardEscape(escape);
    }

    public void setUserStringAppendWildcard(boolean appendWildcard) {
        builder.setUserStringAppendWildcard(appendWildcard);
    }

    public void setUserStringTrim(boolean trim) {
        builder.setUserStringTrim(trim);
    }

    public String getUserStringWildcard() {
        return builder.getUserStringWildcard();
    }

    public String getUserStringSingleWildcard() {
        return builder.getUserStringSingleWildcard();
    }

    public String getUserStringSingleWildcardEscape() {
        return builder.getUserStringSingleWildcardEscape();
    }

    public String getUserStringWildcardEscape() {
        return builder.getUserStringWildcardEscape();
    }

    public boolean getUserStringAppendWildcard() {
        return builder.getUserStringAppendWildcard();
    }

    public boolean getUserStringTrim() {
        return builder.getUserStringTrim();
    }

    private void runQuery()
        throws DataObjectException, NonUniqueQueryException {
        // Cleared first so that a failed run is not retried by later getter calls. The state stays
        // as the exception left it until reset().
        needToRun = false;
        databaseLimitExceeded = false;

        DBQuery query = null;
        // DOs from any earlier run must not be served through getNextDO() while this run is
        // incomplete.
        arrayIndex = -1;
        try {

            // See if there were no cache hits, in which case we should hit the DB.
            if (partialCache && (0 == cacheHits.size())) {
                hitDb = true;
            }

            Vector v = null;
            if (hitDb) {
                try {
                    // Lets the user add its own restrictions to this query before the SQL is
                    // generated.
                    if (null != user) {
                        user.restrictQuery(this);
                    }
                } catch (AccessEvalException aee) {
                    // Access evaluation failures are rethrown as DataObjectException so callers
                    // handle a single failure type.
                    throw new DataObjectException(
                        "AccessException in restrictQuery", aee
                    );
                }

                query = DODS.getDatabaseManager().createQuery();

                // Requests the skipped rows and one row more than the limit, so it can be seen
                // whether rows were left over. For example, a skip of 5 and a limit of 10 fetch at
                // most 16 rows. This is skipped with a
                // user, because rows may be rejected by access checks, and in unique mode, because
                // duplicates do not count toward the limit.
                if (null == user && 0 != databaseLimit && !unique) {
                    setMaxRows(readSkip + databaseLimit + 1);
                }

                // Calls back into executeQuery(), which sets resultSet.
                query.query(this);

                v = new Vector();

                int currentRead = 0;
                int actualRead = 0;
                // Keeps the last result of resultSet.next(). After the loop it tells whether a row
                // remained when the limit was reached.
                boolean next = false;

                AttributeDefinitionDO DO = null;

                if (!unique) {
                    // Stops when the rows run out or databaseLimit DOs have been kept. With a
                    // limit of 0 it reads every row.
                    while ((next = resultSet.next()) &&
                        (0 == databaseLimit || v.size() < databaseLimit)) {
                        if (null != user) {
                            DO = AttributeDefinitionDO.createExisting(resultSet);
                            try {
                                // For a unique-instance query the object-level get right decides,
                                // otherwise the query-find right decides. Rows that fail the check
                                // are dropped without counting toward readSkip.
                                if (!uniqueInstance) {
                                    if (DO.hasQueryFindAccess(user)) {
                                        // Skipping happens only after the access check, so
                                        // readSkip counts visible rows. For example, with readSkip
                                        // 2 and rows A (denied), B, C, D, the result is D.
                                        if (currentRead < readSkip) {
                                            currentRead++;
                                        } else {
                                            v.addElement(DO);
                                        }
                                    }
                                } else {
                                    if (DO.hasDOGetAccess(user)) {
                                        if (currentRead < readSkip) {
                                            currentRead++;
                                        } else {
                                            v.addElement(DO);
                                        }
                                    }
                                }
                            } catch (AccessException ae) {
                                throw new DataObjectException(
                                    "AccessException in runQuery()",
                                    ae
                                );
                            }
                        } else {
                            // With no user, every row counts, and createExisting is called only
                            // for rows that are kept.
                            if (currentRead < readSkip) {
                                currentRead++;
                            } else {
                                v.addElement(AttributeDefinitionDO.createExisting(resultSet));
                            }
                        }
                    }
                } else {
                    // Weed out duplicate keys.
                    HashSet hs = new HashSet(2 * databaseLimit);
                    // In unique mode the limit applies to distinct handles that were kept.
                    while ((next = resultSet.next()) &&
                        (0 == databaseLimit || hs.size() < databaseLimit)) {
                        // Each row is built before the checks, because its handle is needed for
                        // de-duplication.
                        DO = AttributeDefinitionDO.createExisting(resultSet);
                        if (null != user) {
                            try {
                                if (!uniqueInstance) {
                                    if (DO.hasQueryFindAccess(user)) {
                                        if (currentRead < readSkip) {
                                            // A handle not yet in the set consumes one skip.
                                            // Skipped handles are not recorded, so a later repeat
                                            // of a skipped handle can still be kept or skipped
                                            // again.
                                            if (!hs.contains(DO.getHandle())) {
                                                currentRead++;
                                            }
                                        } else {
                                            if (!hs.contains(DO.getHandle())) {
                                                v.addElement(DO);
                                                hs.add(DO.getHandle());
                                            }
                                        }
                                    }
                                } else {
                                    if (DO.hasDOGetAccess(user)) {
                                        if (currentRead < readSkip) {
                                            if (!hs.contains(DO.getHandle())) {
                                                currentRead++;
                                            }
                                        } else {
                                            if (!hs.contains(DO.getHandle())) {
                                                v.addElement(DO);
                                                hs.add(DO.getHandle());
                                            }
                                        }
                                    }
                                }
                            } catch (AccessException ae) {
                                throw new DataObjectException(
                                    "AccessException in runQuery()",
                                    ae
                                );
                            }
                        } else {
                            if (currentRead < readSkip) {
                                if (!hs.contains(DO.getHandle())) {
                                    currentRead++;
                                }
                            } else {
                                if (!hs.contains(DO.getHandle())) {
                                    v.addElement(DO);
                                    hs.add(DO.getHandle());
                                }
                            }
                        }
                    }
                }

                // See if there are more rows left unread.
                if (v.size() == databaseLimit && next) {
                    resultSet.close();
                    databaseLimitExceeded = true;
                }
            } else {
                // Cache path: drops the first readSkip hits. For example, 5 hits with readSkip 2
                // gives 3 DOs, and readSkip 5 or more gives an empty result.
                if (readSkip < cacheHits.size()) {
                    v = new Vector(cacheHits.subList(readSkip,
                                cacheHits.size()));
                } else {
                    v = new Vector();
                }
            }

            // The check runs after collection, so a unique-instance query fails even when the
            // extra rows came from the cache.
            if (1 < v.size() && uniqueInstance) {
                throw new NonUniqueQueryException(
                    "Too many rows returned from database");
            }
            // Copies into a fresh array so the result no longer depends on the Vector.
            DOs = new AttributeDefinitionDO[v.size()];
            for (int i = 0; i < v.size(); i++) {
                DOs[i] = (AttributeDefinitionDO) v.elementAt(i);
            }

            // Set only after DOs is fully built, so getNextDO() starts at the first element.
            arrayIndex = 0;
        } catch (SQLException sqe) {
            // SQL errors are mapped to DataObjectException messages by SQLState and vendor error
            // code. A null state cannot be inspected and gets a generic message.
            if (null == sqe.getSQLState()) {
                throw new DataObjectException(
                        "Unknown SQLException", sqe);
            } else if (sqe.getSQLState().startsWith("02") &&
                    sqe.getErrorCode() == 100) {
                throw new DataObjectException(
                        "Update or delete DO is out of synch", sqe);
            } else if (sqe.getSQLState().equals("S1000") &&
                    sqe.getErrorCode() == -268) {
                throw new DataObjectException(
                        "Integrity constraint violation", sqe);
            } else {
                throw new DataObjectException(
                        "Data Object Error", sqe);
            }
        } catch (ObjectIdException oe) {
            throw new DataObjectException(
                    "Object ID Error", oe);
        } catch (DatabaseManagerException dme) {
            throw new DataObjectException(
                    "Database connection Error", dme);
        } finally {
            // Always releases the database query, whether the run succeeded or threw. It is null
            // when the cache path was taken.
            if (null != query) {
                query.release();
            }
        }

    }

    /**
     * Sets the maximum number of rows to return in the query.
     */
    public void setMaxRows(int max)
        throws DataObjectException, NonUniqueQueryException {
        // A row cap is applied by the database, so the query must go there.
        hitDb = true;
        builder.setMaxRows(max);
    }

    /**
     * Get the query results as an array of DO objects.
     * @return An array of DO objects that matched the query.
     */
    public AttributeDefinitionDO[] getDOArray()
        throws DataObjectException, NonUniqueQueryException {
        // Runs at most once per reset(). Later calls return the same array.
        if (needToRun) runQuery();

        return DOs;
    }

    /**
     * Iterator method to return individual DO's in the result set.
     */
    public AttributeDefinitionDO getNextDO()
        throws DataObjectException, NonUniqueQueryException {
        if (needToRun) runQuery();

        // DOs is null only if no run has completed. This can happen after a failed run, since
        // needToRun is already false.
        if (null == DOs) {
            return null;
        }
        // Returns each DO once and then null. There is no rewind short of reset().
        if (arrayIndex < DOs.length) {
            return DOs[arrayIndex++];
        }

        return null;
    }

    /**
     * Set the query parameter based on OId.
     */
    public void setQueryOId(ObjectId oId) {
        // A null id adds no criterion at all and leaves the query unchanged.
        if (null == oId) {
            return;
        }

        // An object id matches at most one row, so more than one result will raise
        // NonUniqueQueryException.
        requireUniqueInstance();

        // Prunes cached DOs to the one with this id. i is decremented after each removal so the
        // element that shifts into slot i is examined too.
        for (int i = 0; i < cacheHits.size(); i++) {
            AttributeDefinitionDO iDO = (AttributeDefinitionDO) cacheHits.elementAt(i);

            if (null != iDO) {
                boolean add = true;

                ObjectId tempId = iDO.getOId();


                // Cached DOs with no id cannot match and are removed.
                if ((null == tempId) || !tempId.equals(oId)) {
                    cacheHits.removeElementAt(i--);
                }
            }
        }

        // The primary key is compared as a BigDecimal.
        builder.addWhere(AttributeDefinitionDO.PrimaryKey,
            oId.toBigDecimal(), "="
        );
    }

    /**
     * Set the query parameter based on handle.
     */
    public void setQueryHandle(String handle)
        throws ObjectIdException {
        setQueryOId(new ObjectId(handle));
    }

    /**
     * Require that the query return only a unique instance.
     */
    public void requireUniqueInstance() {
        uniqueInstance = true;
    }

    /**
     * Reset the query parameter so the object can be reused.
     */
    public void reset() {
        // A fresh snapshot of the DO cache. Criteria added afterwards prune only this copy. A null
        // enumeration leaves it empty.
        cacheHits = new Vector();
        Enumeration e = AttributeDefinitionDO.getCacheContents();
        if (null != e) {
            while (e.hasMoreElements()) {
                cacheHits.addElement(e.nextElement());
            }
        }
        DOs = null;
        uniqueInstance = false;
        needToRun = true;
        // Clears all where, order and select settings. hitDb, user, readSkip, databaseLimit and
        // unique are kept.
        builder.reset();
    }

    /**
     * Generate a flag for a boolean value.
     * @param value The value to search for.
     * @return the given value.
     */
    private boolean exactFlag(boolean value) {
        return value;
    }

    /**
     * Run the query for this IDO, and return the results as a ResultSet.
     */
    public ResultSet executeQuery(DBConnection dbc)
        throws SQLException {
        // Invoked by DBQuery.query(this). The result set is stored for runQuery() and
        // selectCount() to read.
        resultSet = builder.executeQuery(dbc);
        return resultSet;
    }

    /**
     * Not supported; use getNextDO() instead.
     */
    public Object next(ResultSet rs)
        throws SQLException, ObjectIdException {
        // Rows are turned into DOs by runQuery(), so this per-row callback of Query is rejected.
        throw new ObjectIdException(
            "next() should not be used.  Use getNextDO() instead.");
    }

    /**
     * Converts a user search string into one that is suitable for use with the
     * search<Attribute> operations.
     * @param userSearchValue The search string to convert
     * @return a search string suitable for use by the search<Attribute>
     * operations.
     */
    public String convertUserSearchValue(String userSearchValue) {
        return builder.convertUserSearchValue(userSearchValue);
    }

    /**
     * Returns true if the string contains wildcard characters necessary to
     * make a LIKE clause into a wildcard search.
     * @return true if the string contains wildcards.  Otherwise false.
     */
    public boolean containsWildcards(String dbSearchValue) {
        return builder.containsWildcards(dbSearchValue);
    }

    /**
     * Returns the number of elements that match the where clause of this
     * query.
     * @return The number of elements that match the where clause of this
     * query.
     */
    public int getCount()
        throws NonUniqueQueryException, DataObjectException, SQLException,
            DatabaseManagerException {
        int count = 0;
        // A database count(*) is used only before the query has run, with no limit and no user,
        // since limits and access checks change the number. In every other case the query is run
        // and its result counted, for example with a limit of 10 at most 10 is reported.
        if (needToRun && (0 == databaseLimit) && (null == user)) {
            count = selectCount();
        } else {
            if (needToRun) {
                runQuery();
            }
            count = DOs.length;
        }

        return count;
    }

    /**
     * Gets the count of a query without returning the actual rows.
     */
    public int selectCount()
        throws SQLException, DatabaseManagerException {
        int count = 0;
        String holdSelectClause = builder.getSelectClause();
        // Temporarily replaces the selected columns so the same where clause yields a single count
        // column.
        builder.setSelectClause(" count(*) as \"counter\" ");

        DBQuery query = null;
        try {
            query = DODS.getDatabaseManager().createQuery();
            query.query(this);
            // count(*) always returns exactly one row, so a single next() is enough.
            resultSet.next();
            count = resultSet.getInt("counter");
            resultSet.close();
        } finally {
            // Runs even if a step above throws, so the query is released and the select clause
            // is restored.
            if (null != query) {
                query.release();
            }
            builder.close();

            resultSet = null;
            // Restores the column list so the query can still be run for rows afterwards.
            builder.setSelectClause(holdSelectClause);
        }
        return count;
    }

    /**
     * Defines the KEYVALUE attribute used in the search criteria.
     * @param KEYVALUE The value against which the KEYVALUE will be compared.
     * @param expression The expression to use for KEYVALUE.
     */
    public void setQueryKEYVALUE(String KEYVALUE, String expression)
        throws DataObjectException, QueryException {
        // These expression codes are sent to the database without checking the cache, and they
        // force the database path.
        if (expression.equals("x") || expression.equals("X") ||
                expression.equals("U") || expression.equals("u")) {
            // These expressions are not evaluated against the cache.
            hitDb = true;
        } else {
            // The cache is pruned only while results can still come from it. Once hitDb is set the
            // loop does nothing. i is decremented after each removal so the shifted element is
            // also checked.
            for (int i = 0; (i < cacheHits.size()) && !hitDb; i++) {
                AttributeDefinitionDO iDO = (AttributeDefinitionDO) cacheHits.elementAt(i);

                if (null != iDO) {
                    boolean add = false;

                    // A cached DO that fails the same comparison the database will apply is
                    // removed from the candidate hits.
                    if (!QueryBuilder.compare(iDO.getKEYVALUE(), KEYVALUE, expression)) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }

        // The criterion is always added to the SQL as well, so the database path applies it even
        // when the cache was pruned.
        builder.addWhere(AttributeDefinitionDO.KEYVALUE,
            KEYVALUE, expression
        );
    }

    /**
     * Defines the KEYVALUE attribute used in the search criteria.
     * @param KEYVALUE The value against which the KEYVALUE will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     */
    public void setQueryKEYVALUE(String KEYVALUE, boolean exact)
        throws DataObjectException, QueryException {
        // An exact match uses "=". Otherwise "%x%" selects a contains match.
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }

        setQueryKEYVALUE(KEYVALUE, expression);
    }

    /**
     * Defines the KEYVALUE attribute used in the search criteria.
     * @param KEYVALUE The value against which the KEYVALUE will be compared.
     */
    public void setQueryKEYVALUE(String KEYVALUE)
        throws DataObjectException, QueryException {
        setQueryKEYVALUE(KEYVALUE, true);
    }

    /**
     * Sort the List.
     * @param direction If true, the List will be sort in ascending order.
     * If false, then the List will be sort in descending order
     */
    public void addOrderByKEYVALUE(boolean direction) {
        // Ordering cannot be applied to cache hits, so a sorted query reads from the database.
        hitDb = true;
        builder.addOrderByColumn("KEYVALUE", direction ? "ASC" : "DESC");
    }

    public void addOrderByKEYVALUE() {
        hitDb = true;
        builder.addOrderByColumn("KEYVALUE", "ASC");
    }

    /**
     * Defines the KEYVALUE attribute used in the search criteria.
     * @param KEYVALUE The value against which the KEYVALUE will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryKEYVALUE(String KEYVALUE, boolean exact, User user)
        throws DataObjectException, QueryException, AccessException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        // The access check runs before the criterion is added, so a denied user leaves the query
        // unchanged.
        assertQueryAttrKEYVALUEAccess(KEYVALUE, expression, user);

        setQueryKEYVALUE(KEYVALUE, expression);
    }

    /**
     * Defines the KEYVALUE attribute used in the search criteria.
     * @param KEYVALUE The value against which the KEYVALUE will be compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryKEYVALUE(String KEYVALUE, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrKEYVALUEAccess(KEYVALUE, "=", user);

        setQueryKEYVALUE(KEYVALUE);
    }

    /**
     * Defines the KEYVALUE attribute used in the search criteria.
     * @param KEYVALUE The value against which the KEYVALUE will be compared.
     * @param expression The expression to use for KEYVALUE.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryKEYVALUE(String KEYVALUE, String expression, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrKEYVALUEAccess(KEYVALUE, expression, user);

        setQueryKEYVALUE(KEYVALUE, expression);
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * KEYVALUE.
     * @param KEYVALUE The value against which the KEYVALUE will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrKEYVALUEAccess(String KEYVALUE, boolean exact,
        User user) throws AccessException {

        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        if (!hasQueryAttrKEYVALUEAccess(KEYVALUE, expression, user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "KEYVALUE", null, null, null, expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * KEYVALUE.
     * @param KEYVALUE The value against which the KEYVALUE will be compared.
     * @param expression The expression to use for KEYVALUE.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrKEYVALUEAccess(String KEYVALUE, String expression,
        User user) throws AccessException {
        if (!hasQueryAttrKEYVALUEAccess(KEYVALUE, expression, user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "KEYVALUE", null, null, null, expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * KEYVALUE.
     * @param KEYVALUE The value against which the KEYVALUE will be compared.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrKEYVALUEAccess(String KEYVALUE, User user)
        throws AccessException {
        if (!hasQueryAttrKEYVALUEAccess(KEYVALUE, "=", user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "KEYVALUE", null, null, null, "="
            );
        }
    }

    /**
     * Checks whether the user may query by this KEYVALUE.
     * @param KEYVALUE The value against which KEYVALUE will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrKEYVALUEAccess(String KEYVALUE, boolean exact,
        User user) throws AccessEvalException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "KEYVALUE", KEYVALUE, expression
        );
    }

    /**
     * Checks whether the user may query by this KEYVALUE.
     * @param KEYVALUE The value against which the KEYVALUE will be compared.
     * @param expression The expression to use for KEYVALUE.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right.
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrKEYVALUEAccess(String KEYVALUE, String expression,
        User user) throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "KEYVALUE", KEYVALUE, expression
        );
    }

    /**
     * Checks whether the user may query by this KEYVALUE.
     * @param KEYVALUE The value against which the KEYVALUE will be compared.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrKEYVALUEAccess(String KEYVALUE, User user)
        throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "KEYVALUE", KEYVALUE, "="
        );
    }

    /**
     * Defines the KEYVALUE attribute used in the search criteria, with
     * preprocessing of the User string.
     * @param userSearchValue The value against which the KEYVALUE will be
     * compared.
     */
    public void setUserMatchKEYVALUE(String userSearchValue)
        throws DataObjectException, QueryException {
        setDBMatchKEYVALUE(convertUserSearchValue(userSearchValue));
    }

    /**
     * Defines the KEYVALUE attribute used in the search criteria, with
     * preprocessing of the User string.
     * @param userSearchValue The value against which the KEYVALUE will be
     * compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setUserMatchKEYVALUE(String userSearchValue, User user)
        throws DataObjectException, QueryException, AccessException {
        setDBMatchKEYVALUE(convertUserSearchValue(userSearchValue), user);
    }

    /**
     * Defines the KEYVALUE attribute used in the search criteria, using a
     * partially converted database search value.
     * @param dbSearchValue The value against which the KEYVALUE will be compared.
     */
    public void setDBMatchKEYVALUE(String dbSearchValue)
        throws DataObjectException, QueryException {
        // A value with wildcards, or one that will get a trailing wildcard, becomes a LIKE clause
        // that only the database can evaluate. A plain value falls back to an equality test that
        // can also prune the cache.
        if (containsWildcards(dbSearchValue) ||
                builder.getUserStringAppendWildcard()) {
            builder.addMatchClause(AttributeDefinitionDO.KEYVALUE,
                dbSearchValue
            );
            hitDb = true;
        } else {
            setQueryKEYVALUE(dbSearchValue, "=");
        }
    }

    /**
     * Defines the KEYVALUE attribute used in the search criteria, using a
     * partially converted database search value.
     * @param dbSearchValue The value against which the KEYVALUE will be compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setDBMatchKEYVALUE(String dbSearchValue, User user)
        throws DataObjectException, QueryException, AccessException {
        // Access is checked before the criterion is added to the query.
        assertQueryAttrKEYVALUEAccess(dbSearchValue,
            !(containsWildcards(dbSearchValue) || builder.getUserStringAppendWildcard()), user);
        setDBMatchKEYVALUE(dbSearchValue);
    }

    /**
     * Defines the SHORTNAME attribute used in the search criteria.
     * @param SHORTNAME The value against which the SHORTNAME will be compared.
     * @param expression The expression to use for SHORTNAME.
     */
    public void setQuerySHORTNAME(String SHORTNAME, String expression)
        throws DataObjectException, QueryException {
        if (expression.equals("x") || expression.equals("X") ||
                expression.equals("U") || expression.equals("u")) {
            // These expressions are not evaluated against the cache.
            hitDb = true;
        } else {
            for (int i = 0; (i < cacheHits.size()) && !hitDb; i++) {
                AttributeDefinitionDO iDO = (AttributeDefinitionDO) cacheHits.elementAt(i);

                if (null != iDO) {
                    boolean add = false;

                    if (!QueryBuilder.compare(iDO.getSHORTNAME(), SHORTNAME,
                            expression)) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }

        builder.addWhere(AttributeDefinitionDO.SHORTNAME,
            SHORTNAME, expression
        );
    }

    /**
     * Defines the SHORTNAME attribute used in the search criteria.
     * @param SHORTNAME The value against which the SHORTNAME will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     */
    public void setQuerySHORTNAME(String SHORTNAME, boolean exact)
        throws DataObjectException, QueryException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }

        setQuerySHORTNAME(SHORTNAME, expression);
    }

    /**
     * Defines the SHORTNAME attribute used in the search criteria.
     * @param SHORTNAME The value against which the SHORTNAME will be compared.
     */
    public void setQuerySHORTNAME(String SHORTNAME)
        throws DataObjectException, QueryException {
        setQuerySHORTNAME(SHORTNAME, true);
    }

    /**
     * Sort the List.
     * @param direction If true, the List will be sort in ascending order.
     * If false, then the List will be sort in descending order
     */
    public void addOrderBySHORTNAME(boolean direction) {
        hitDb = true;
        builder.addOrderByColumn("SHORTNAME", direction ? "ASC" : "DESC");
    }

    public void addOrderBySHORTNAME() {
        hitDb = true;
        builder.addOrderByColumn("SHORTNAME", "ASC");
    }

    /**
     * Defines the SHORTNAME attribute used in the search criteria.
     * @param SHORTNAME The value against which the SHORTNAME will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQuerySHORTNAME(String SHORTNAME, boolean exact, User user)
        throws DataObjectException, QueryException, AccessException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        assertQueryAttrSHORTNAMEAccess(SHORTNAME, expression, user);

        setQuerySHORTNAME(SHORTNAME, expression);
    }

    /**
     * Defines the SHORTNAME attribute used in the search criteria.
     * @param SHORTNAME The value against which the SHORTNAME will be compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQuerySHORTNAME(String SHORTNAME, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrSHORTNAMEAccess(SHORTNAME, "=", user);

        setQuerySHORTNAME(SHORTNAME);
    }

    /**
     * Defines the SHORTNAME attribute used in the search criteria.
     * @param SHORTNAME The value against which the SHORTNAME will be compared.
     * @param expression The expression to use for SHORTNAME.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQuerySHORTNAME(String SHORTNAME, String expression, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrSHORTNAMEAccess(SHORTNAME, expression, user);

        setQuerySHORTNAME(SHORTNAME, expression);
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * SHORTNAME.
     * @param SHORTNAME The value against which the SHORTNAME will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrSHORTNAMEAccess(String SHORTNAME, boolean exact,
        User user) throws AccessException {

        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        if (!hasQueryAttrSHORTNAMEAccess(SHORTNAME, expression, user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "SHORTNAME", null, null, null, expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * SHORTNAME.
     * @param SHORTNAME The value against which the SHORTNAME will be compared.
     * @param expression The expression to use for SHORTNAME.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrSHORTNAMEAccess(String SHORTNAME, String expression,
        User user) throws AccessException {
        if (!hasQueryAttrSHORTNAMEAccess(SHORTNAME, expression, user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "SHORTNAME", null, null, null, expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * SHORTNAME.
     * @param SHORTNAME The value against which the SHORTNAME will be compared.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrSHORTNAMEAccess(String SHORTNAME, User user)
        throws AccessException {
        if (!hasQueryAttrSHORTNAMEAccess(SHORTNAME, "=", user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "SHORTNAME", null, null, null, "="
            );
        }
    }

    /**
     * Checks whether the user may query by this SHORTNAME.
     * @param SHORTNAME The value against which SHORTNAME will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrSHORTNAMEAccess(String SHORTNAME, boolean exact,
        User user) throws AccessEvalException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "SHORTNAME", SHORTNAME, expression
        );
    }

    /**
     * Checks whether the user may query by this SHORTNAME.
     * @param SHORTNAME The value against which the SHORTNAME will be compared.
     * @param expression The expression to use for SHORTNAME.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right.
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrSHORTNAMEAccess(String SHORTNAME, String expression,
        User user) throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "SHORTNAME", SHORTNAME, expression
        );
    }

    /**
     * Checks whether the user may query by this SHORTNAME.
     * @param SHORTNAME The value against which the SHORTNAME will be compared.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrSHORTNAMEAccess(String SHORTNAME, User user)
        throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "SHORTNAME", SHORTNAME, "="
        );
    }

    /**
     * Defines the SHORTNAME attribute used in the search criteria, with
     * preprocessing of the User string.
     * @param userSearchValue The value against which the SHORTNAME will be
     * compared.
     */
    public void setUserMatchSHORTNAME(String userSearchValue)
        throws DataObjectException, QueryException {
        setDBMatchSHORTNAME(convertUserSearchValue(userSearchValue));
    }

    /**
     * Defines the SHORTNAME attribute used in the search criteria, with
     * preprocessing of the User string.
     * @param userSearchValue The value against which the SHORTNAME will be
     * compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setUserMatchSHORTNAME(String userSearchValue, User user)
        throws DataObjectException, QueryException, AccessException {
        setDBMatchSHORTNAME(convertUserSearchValue(userSearchValue), user);
    }

    /**
     * Defines the SHORTNAME attribute used in the search criteria, using a
     * partially converted database search value.
     * @param dbSearchValue The value against which the SHORTNAME will be compared.
     */
    public void setDBMatchSHORTNAME(String dbSearchValue)
        throws DataObjectException, QueryException {
        if (containsWildcards(dbSearchValue) ||
                builder.getUserStringAppendWildcard()) {
            builder.addMatchClause(AttributeDefinitionDO.SHORTNAME,
                dbSearchValue
            );
            hitDb = true;
        } else {
            setQuerySHORTNAME(dbSearchValue, "=");
        }
    }

    /**
     * Defines the SHORTNAME attribute used in the search criteria, using a
     * partially converted database search value.
     * @param dbSearchValue The value against which the SHORTNAME will be compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setDBMatchSHORTNAME(String dbSearchValue, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrSHORTNAMEAccess(dbSearchValue,
            !(containsWildcards(dbSearchValue) || builder.getUserStringAppendWildcard()), user);
        setDBMatchSHORTNAME(dbSearchValue);
    }

    /**
     * Defines the LONGNAME attribute used in the search criteria.
     * @param LONGNAME The value against which the LONGNAME will be compared.
     * @param expression The expression to use for LONGNAME.
     */
    public void setQueryLONGNAME(String LONGNAME, String expression)
        throws DataObjectException, QueryException {
        if (expression.equals("x") || expression.equals("X") ||
                expression.equals("U") || expression.equals("u")) {
            // These expressions are not evaluated against the cache.
            hitDb = true;
        } else {
            for (int i = 0; (i < cacheHits.size()) && !hitDb; i++) {
                AttributeDefinitionDO iDO = (AttributeDefinitionDO) cacheHits.elementAt(i);

                if (null != iDO) {
                    boolean add = false;

                    if (!QueryBuilder.compare(iDO.getLONGNAME(), LONGNAME,
                            expression)) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }

        builder.addWhere(AttributeDefinitionDO.LONGNAME,
            LONGNAME, expression
        );
    }

    /**
     * Defines the LONGNAME attribute used in the search criteria.
     * @param LONGNAME The value against which the LONGNAME will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     */
    public void setQueryLONGNAME(String LONGNAME, boolean exact)
        throws DataObjectException, QueryException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }

        setQueryLONGNAME(LONGNAME, expression);
    }

    /**
     * Defines the LONGNAME attribute used in the search criteria.
     * @param LONGNAME The value against which the LONGNAME will be compared.
     */
    public void setQueryLONGNAME(String LONGNAME)
        throws DataObjectException, QueryException {
        setQueryLONGNAME(LONGNAME, true);
    }

    /**
     * Sort the List.
     * @param direction If true, the List will be sort in ascending order.
     * If false, then the List will be sort in descending order
     */
    public void addOrderByLONGNAME(boolean direction) {
        hitDb = true;
        builder.addOrderByColumn("LONGNAME", direction ? "ASC" : "DESC");
    }

    public void addOrderByLONGNAME() {
        hitDb = true;
        builder.addOrderByColumn("LONGNAME", "ASC");
    }

    /**
     * Defines the LONGNAME attribute used in the search criteria.
     * @param LONGNAME The value against which the LONGNAME will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryLONGNAME(String LONGNAME, boolean exact, User user)
        throws DataObjectException, QueryException, AccessException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        assertQueryAttrLONGNAMEAccess(LONGNAME, expression, user);

        setQueryLONGNAME(LONGNAME, expression);
    }

    /**
     * Defines the LONGNAME attribute used in the search criteria.
     * @param LONGNAME The value against which the LONGNAME will be compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryLONGNAME(String LONGNAME, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrLONGNAMEAccess(LONGNAME, "=", user);

        setQueryLONGNAME(LONGNAME);
    }

    /**
     * Defines the LONGNAME attribute used in the search criteria.
     * @param LONGNAME The value against which the LONGNAME will be compared.
     * @param expression The expression to use for LONGNAME.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryLONGNAME(String LONGNAME, String expression, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrLONGNAMEAccess(LONGNAME, expression, user);

        setQueryLONGNAME(LONGNAME, expression);
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * LONGNAME.
     * @param LONGNAME The value against which the LONGNAME will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrLONGNAMEAccess(String LONGNAME, boolean exact,
        User user) throws AccessException {

        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        if (!hasQueryAttrLONGNAMEAccess(LONGNAME, expression, user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "LONGNAME", null, null, null, expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * LONGNAME.
     * @param LONGNAME The value against which the LONGNAME will be compared.
     * @param expression The expression to use for LONGNAME.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrLONGNAMEAccess(String LONGNAME, String expression,
        User user) throws AccessException {
        if (!hasQueryAttrLONGNAMEAccess(LONGNAME, expression, user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "LONGNAME", null, null, null, expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * LONGNAME.
     * @param LONGNAME The value against which the LONGNAME will be compared.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrLONGNAMEAccess(String LONGNAME, User user)
        throws AccessException {
        if (!hasQueryAttrLONGNAMEAccess(LONGNAME, "=", user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "LONGNAME", null, null, null, "="
            );
        }
    }

    /**
     * Checks whether the user may query by this LONGNAME.
     * @param LONGNAME The value against which LONGNAME will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrLONGNAMEAccess(String LONGNAME, boolean exact,
        User user) throws AccessEvalException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "LONGNAME", LONGNAME, expression
        );
    }

    /**
     * Checks whether the user may query by this LONGNAME.
     * @param LONGNAME The value against which the LONGNAME will be compared.
     * @param expression The expression to use for LONGNAME.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right.
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrLONGNAMEAccess(String LONGNAME, String expression,
        User user) throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "LONGNAME", LONGNAME, expression
        );
    }

    /**
     * Checks whether the user may query by this LONGNAME.
     * @param LONGNAME The value against which the LONGNAME will be compared.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrLONGNAMEAccess(String LONGNAME, User user)
        throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "LONGNAME", LONGNAME, "="
        );
    }

    /**
     * Defines the LONGNAME attribute used in the search criteria, with
     * preprocessing of the User string.
     * @param userSearchValue The value against which the LONGNAME will be
     * compared.
     */
    public void setUserMatchLONGNAME(String userSearchValue)
        throws DataObjectException, QueryException {
        setDBMatchLONGNAME(convertUserSearchValue(userSearchValue));
    }

    /**
     * Defines the LONGNAME attribute used in the search criteria, with
     * preprocessing of the User string.
     * @param userSearchValue The value against which the LONGNAME will be
     * compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setUserMatchLONGNAME(String userSearchValue, User user)
        throws DataObjectException, QueryException, AccessException {
        setDBMatchLONGNAME(convertUserSearchValue(userSearchValue), user);
    }

    /**
     * Defines the LONGNAME attribute used in the search criteria, using a
     * partially converted database search value.
     * @param dbSearchValue The value against which the LONGNAME will be compared.
     */
    public void setDBMatchLONGNAME(String dbSearchValue)
        throws DataObjectException, QueryException {
        if (containsWildcards(dbSearchValue) ||
                builder.getUserStringAppendWildcard()) {
            builder.addMatchClause(AttributeDefinitionDO.LONGNAME,
                dbSearchValue
            );
            hitDb = true;
        } else {
            setQueryLONGNAME(dbSearchValue, "=");
        }
    }

    /**
     * Defines the LONGNAME attribute used in the search criteria, using a
     * partially converted database search value.
     * @param dbSearchValue The value against which the LONGNAME will be compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setDBMatchLONGNAME(String dbSearchValue, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrLONGNAMEAccess(dbSearchValue,
            !(containsWildcards(dbSearchValue) || builder.getUserStringAppendWildcard()), user);
        setDBMatchLONGNAME(dbSearchValue);
    }

    /**
     * Defines the XMLNAME attribute used in the search criteria.
     * @param XMLNAME The value against which the XMLNAME will be compared.
     * @param expression The expression to use for XMLNAME.
     */
    public void setQueryXMLNAME(String XMLNAME, String expression)
        throws DataObjectException, QueryException {
        if (expression.equals("x") || expression.equals("X") ||
                expression.equals("U") || expression.equals("u")) {
            // These expressions are not evaluated against the cache.
            hitDb = true;
        } else {
            for (int i = 0; (i < cacheHits.size()) && !hitDb; i++) {
                AttributeDefinitionDO iDO = (AttributeDefinitionDO) cacheHits.elementAt(i);

                if (null != iDO) {
                    boolean add = false;

                    if (!QueryBuilder.compare(iDO.getXMLNAME(), XMLNAME, expression)) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }

        builder.addWhere(AttributeDefinitionDO.XMLNAME,
            XMLNAME, expression
        );
    }

    /**
     * Defines the XMLNAME attribute used in the search criteria.
     * @param XMLNAME The value against which the XMLNAME will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     */
    public void setQueryXMLNAME(String XMLNAME, boolean exact)
        throws DataObjectException, QueryException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }

        setQueryXMLNAME(XMLNAME, expression);
    }

    /**
     * Defines the XMLNAME attribute used in the search criteria.
     * @param XMLNAME The value against which the XMLNAME will be compared.
     */
    public void setQueryXMLNAME(String XMLNAME)
        throws DataObjectException, QueryException {
        setQueryXMLNAME(XMLNAME, true);
    }

    /**
     * Sort the List.
     * @param direction If true, the List will be sort in ascending order.
     * If false, then the List will be sort in descending order
     */
    public void addOrderByXMLNAME(boolean direction) {
        hitDb = true;
        builder.addOrderByColumn("XMLNAME", direction ? "ASC" : "DESC");
    }

    public void addOrderByXMLNAME() {
        hitDb = true;
        builder.addOrderByColumn("XMLNAME", "ASC");
    }

    /**
     * Defines the XMLNAME attribute used in the search criteria.
     * @param XMLNAME The value against which the XMLNAME will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryXMLNAME(String XMLNAME, boolean exact, User user)
        throws DataObjectException, QueryException, AccessException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        assertQueryAttrXMLNAMEAccess(XMLNAME, expression, user);

        setQueryXMLNAME(XMLNAME, expression);
    }

    /**
     * Defines the XMLNAME attribute used in the search criteria.
     * @param XMLNAME The value against which the XMLNAME will be compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryXMLNAME(String XMLNAME, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrXMLNAMEAccess(XMLNAME, "=", user);

        setQueryXMLNAME(XMLNAME);
    }

    /**
     * Defines the XMLNAME attribute used in the search criteria.
     * @param XMLNAME The value against which the XMLNAME will be compared.
     * @param expression The expression to use for XMLNAME.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryXMLNAME(String XMLNAME, String expression, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrXMLNAMEAccess(XMLNAME, expression, user);

        setQueryXMLNAME(XMLNAME, expression);
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * XMLNAME.
     * @param XMLNAME The value against which the XMLNAME will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrXMLNAMEAccess(String XMLNAME, boolean exact,
        User user) throws AccessException {

        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        if (!hasQueryAttrXMLNAMEAccess(XMLNAME, expression, user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "XMLNAME", null, null, null, expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * XMLNAME.
     * @param XMLNAME The value against which the XMLNAME will be compared.
     * @param expression The expression to use for XMLNAME.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrXMLNAMEAccess(String XMLNAME, String expression,
        User user) throws AccessException {
        if (!hasQueryAttrXMLNAMEAccess(XMLNAME, expression, user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "XMLNAME", null, null, null, expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * XMLNAME.
     * @param XMLNAME The value against which the XMLNAME will be compared.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrXMLNAMEAccess(String XMLNAME, User user)
        throws AccessException {
        if (!hasQueryAttrXMLNAMEAccess(XMLNAME, "=", user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "XMLNAME", null, null, null, "="
            );
        }
    }

    /**
     * Checks whether the user may query by this XMLNAME.
     * @param XMLNAME The value against which XMLNAME will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrXMLNAMEAccess(String XMLNAME, boolean exact,
        User user) throws AccessEvalException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "XMLNAME", XMLNAME, expression
        );
    }

    /**
     * Checks whether the user may query by this XMLNAME.
     * @param XMLNAME The value against which the XMLNAME will be compared.
     * @param expression The expression to use for XMLNAME.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right.
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrXMLNAMEAccess(String XMLNAME, String expression,
        User user) throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "XMLNAME", XMLNAME, expression
        );
    }

    /**
     * Checks whether the user may query by this XMLNAME.
     * @param XMLNAME The value against which the XMLNAME will be compared.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrXMLNAMEAccess(String XMLNAME, User user)
        throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "XMLNAME", XMLNAME, "="
        );
    }

    /**
     * Defines the XMLNAME attribute used in the search criteria, with
     * preprocessing of the User string.
     * @param userSearchValue The value against which the XMLNAME will be
     * compared.
     */
    public void setUserMatchXMLNAME(String userSearchValue)
        throws DataObjectException, QueryException {
        setDBMatchXMLNAME(convertUserSearchValue(userSearchValue));
    }

    /**
     * Defines the XMLNAME attribute used in the search criteria, with
     * preprocessing of the User string.
     * @param userSearchValue The value against which the XMLNAME will be
     * compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setUserMatchXMLNAME(String userSearchValue, User user)
        throws DataObjectException, QueryException, AccessException {
        setDBMatchXMLNAME(convertUserSearchValue(userSearchValue), user);
    }

    /**
     * Defines the XMLNAME attribute used in the search criteria, using a
     * partially converted database search value.
     * @param dbSearchValue The value against which the XMLNAME will be compared.
     */
    public void setDBMatchXMLNAME(String dbSearchValue)
        throws DataObjectException, QueryException {
        if (containsWildcards(dbSearchValue) ||
                builder.getUserStringAppendWildcard()) {
            builder.addMatchClause(AttributeDefinitionDO.XMLNAME,
                dbSearchValue
            );
            hitDb = true;
        } else {
            setQueryXMLNAME(dbSearchValue, "=");
        }
    }

    /**
     * Defines the XMLNAME attribute used in the search criteria, using a
     * partially converted database search value.
     * @param dbSearchValue The value against which the XMLNAME will be compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setDBMatchXMLNAME(String dbSearchValue, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrXMLNAMEAccess(dbSearchValue,
            !(containsWildcards(dbSearchValue) || builder.getUserStringAppendWildcard()), user);
        setDBMatchXMLNAME(dbSearchValue);
    }

    /**
     * Defines the ATTRSCALE attribute used in the search criteria.
     * @param ATTRSCALE The value against which the ATTRSCALE will be compared.
     * @param expression The expression to use for ATTRSCALE.
     */
    public void setQueryATTRSCALE(BigDecimal ATTRSCALE, String expression)
        throws DataObjectException, QueryException {
        if (expression.equals("x") || expression.equals("X") ||
                expression.equals("U") || expression.equals("u")) {
            // These expressions are not evaluated against the cache.
            hitDb = true;
        } else {
            for (int i = 0; (i < cacheHits.size()) && !hitDb; i++) {
                AttributeDefinitionDO iDO = (AttributeDefinitionDO) cacheHits.elementAt(i);

                if (null != iDO) {
                    boolean add = false;

                    if (!QueryBuilder.compare(iDO.getATTRSCALE(), ATTRSCALE,
                            expression)) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }

        builder.addWhere(AttributeDefinitionDO.ATTRSCALE,
            ATTRSCALE, expression
        );
    }

    /**
     * Defines the ATTRSCALE attribute used in the search criteria.
     * @param ATTRSCALE The value against which the ATTRSCALE will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     */
    public void setQueryATTRSCALE(BigDecimal ATTRSCALE, boolean exact)
        throws DataObjectException, QueryException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }

        setQueryATTRSCALE(ATTRSCALE, expression);
    }

    /**
     * Defines the ATTRSCALE attribute used in the search criteria.
     * @param ATTRSCALE The value against which the ATTRSCALE will be compared.
     */
    public void setQueryATTRSCALE(BigDecimal ATTRSCALE)
        throws DataObjectException, QueryException {
        setQueryATTRSCALE(ATTRSCALE, true);
    }

    /**
     * Sort the List.
     * @param direction If true, the List will be sort in ascending order.
     * If false, then the List will be sort in descending order
     */
    public void addOrderByATTRSCALE(boolean direction) {
        hitDb = true;
        builder.addOrderByColumn("ATTRSCALE", direction ? "ASC" : "DESC");
    }

    public void addOrderByATTRSCALE() {
        hitDb = true;
        builder.addOrderByColumn("ATTRSCALE", "ASC");
    }

    /**
     * Defines the ATTRSCALE attribute used in the search criteria.
     * @param ATTRSCALE The value against which the ATTRSCALE will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryATTRSCALE(BigDecimal ATTRSCALE, boolean exact, User user)
        throws DataObjectException, QueryException, AccessException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        assertQueryAttrATTRSCALEAccess(ATTRSCALE, expression, user);

        setQueryATTRSCALE(ATTRSCALE, expression);
    }

    /**
     * Defines the ATTRSCALE attribute used in the search criteria.
     * @param ATTRSCALE The value against which the ATTRSCALE will be compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryATTRSCALE(BigDecimal ATTRSCALE, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrATTRSCALEAccess(ATTRSCALE, "=", user);

        setQueryATTRSCALE(ATTRSCALE);
    }

    /**
     * Defines the ATTRSCALE attribute used in the search criteria.
     * @param ATTRSCALE The value against which the ATTRSCALE will be compared.
     * @param expression The expression to use for ATTRSCALE.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryATTRSCALE(BigDecimal ATTRSCALE, String expression,
        User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrATTRSCALEAccess(ATTRSCALE, expression, user);

        setQueryATTRSCALE(ATTRSCALE, expression);
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * ATTRSCALE.
     * @param ATTRSCALE The value against which the ATTRSCALE will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrATTRSCALEAccess(BigDecimal ATTRSCALE,
        boolean exact, User user) throws AccessException {

        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        if (!hasQueryAttrATTRSCALEAccess(ATTRSCALE, expression, user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "ATTRSCALE", null, null, null,
                expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * ATTRSCALE.
     * @param ATTRSCALE The value against which the ATTRSCALE will be compared.
     * @param expression The expression to use for ATTRSCALE.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrATTRSCALEAccess(BigDecimal ATTRSCALE,
        String expression, User user) throws AccessException {
        if (!hasQueryAttrATTRSCALEAccess(ATTRSCALE, expression, user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "ATTRSCALE", null, null, null,
                expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * ATTRSCALE.
     * @param ATTRSCALE The value against which the ATTRSCALE will be compared.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrATTRSCALEAccess(BigDecimal ATTRSCALE, User user)
        throws AccessException {
        if (!hasQueryAttrATTRSCALEAccess(ATTRSCALE, "=", user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "ATTRSCALE", null, null, null, "="
            );
        }
    }

    /**
     * Checks whether the user may query by this ATTRSCALE.
     * @param ATTRSCALE The value against which ATTRSCALE will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrATTRSCALEAccess(BigDecimal ATTRSCALE,
        boolean exact, User user) throws AccessEvalException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "ATTRSCALE", ATTRSCALE, expression
        );
    }

    /**
     * Checks whether the user may query by this ATTRSCALE.
     * @param ATTRSCALE The value against which the ATTRSCALE will be compared.
     * @param expression The expression to use for ATTRSCALE.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right.
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrATTRSCALEAccess(BigDecimal ATTRSCALE,
        String expression, User user) throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "ATTRSCALE", ATTRSCALE, expression
        );
    }

    /**
     * Checks whether the user may query by this ATTRSCALE.
     * @param ATTRSCALE The value against which the ATTRSCALE will be compared.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrATTRSCALEAccess(BigDecimal ATTRSCALE, User user)
        throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "ATTRSCALE", ATTRSCALE, "="
        );
    }

    /**
     * Defines the ATTRTYPE attribute used in the search criteria.
     * @param ATTRTYPE The value against which the ATTRTYPE will be compared.
     * @param expression The expression to use for ATTRTYPE.
     */
    public void setQueryATTRTYPE(String ATTRTYPE, String expression)
        throws DataObjectException, QueryException {
        if (expression.equals("x") || expression.equals("X") ||
                expression.equals("U") || expression.equals("u")) {
            // These expressions are not evaluated against the cache.
            hitDb = true;
        } else {
            for (int i = 0; (i < cacheHits.size()) && !hitDb; i++) {
                AttributeDefinitionDO iDO = (AttributeDefinitionDO) cacheHits.elementAt(i);

                if (null != iDO) {
                    boolean add = false;

                    if (!QueryBuilder.compare(iDO.getATTRTYPE(), ATTRTYPE,
                            expression)) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }

        builder.addWhere(AttributeDefinitionDO.ATTRTYPE,
            ATTRTYPE, expression
        );
    }

    /**
     * Defines the ATTRTYPE attribute used in the search criteria.
     * @param ATTRTYPE The value against which the ATTRTYPE will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     */
    public void setQueryATTRTYPE(String ATTRTYPE, boolean exact)
        throws DataObjectException, QueryException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }

        setQueryATTRTYPE(ATTRTYPE, expression);
    }

    /**
     * Defines the ATTRTYPE attribute used in the search criteria.
     * @param ATTRTYPE The value against which the ATTRTYPE will be compared.
     */
    public void setQueryATTRTYPE(String ATTRTYPE)
        throws DataObjectException, QueryException {
        setQueryATTRTYPE(ATTRTYPE, true);
    }

    /**
     * Sort the List.
     * @param direction If true, the List will be sort in ascending order.
     * If false, then the List will be sort in descending order
     */
    public void addOrderByATTRTYPE(boolean direction) {
        hitDb = true;
        builder.addOrderByColumn("ATTRTYPE", direction ? "ASC" : "DESC");
    }

    public void addOrderByATTRTYPE() {
        hitDb = true;
        builder.addOrderByColumn("ATTRTYPE", "ASC");
    }

    /**
     * Defines the ATTRTYPE attribute used in the search criteria.
     * @param ATTRTYPE The value against which the ATTRTYPE will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryATTRTYPE(String ATTRTYPE, boolean exact, User user)
        throws DataObjectException, QueryException, AccessException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        assertQueryAttrATTRTYPEAccess(ATTRTYPE, expression, user);

        setQueryATTRTYPE(ATTRTYPE, expression);
    }

    /**
     * Defines the ATTRTYPE attribute used in the search criteria.
     * @param ATTRTYPE The value against which the ATTRTYPE will be compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryATTRTYPE(String ATTRTYPE, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrATTRTYPEAccess(ATTRTYPE, "=", user);

        setQueryATTRTYPE(ATTRTYPE);
    }

    /**
     * Defines the ATTRTYPE attribute used in the search criteria.
     * @param ATTRTYPE The value against which the ATTRTYPE will be compared.
     * @param expression The expression to use for ATTRTYPE.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryATTRTYPE(String ATTRTYPE, String expression, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrATTRTYPEAccess(ATTRTYPE, expression, user);

        setQueryATTRTYPE(ATTRTYPE, expression);
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * ATTRTYPE.
     * @param ATTRTYPE The value against which the ATTRTYPE will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrATTRTYPEAccess(String ATTRTYPE, boolean exact,
        User user) throws AccessException {

        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        if (!hasQueryAttrATTRTYPEAccess(ATTRTYPE, expression, user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "ATTRTYPE", null, null, null, expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * ATTRTYPE.
     * @param ATTRTYPE The value against which the ATTRTYPE will be compared.
     * @param expression The expression to use for ATTRTYPE.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrATTRTYPEAccess(String ATTRTYPE, String expression,
        User user) throws AccessException {
        if (!hasQueryAttrATTRTYPEAccess(ATTRTYPE, expression, user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "ATTRTYPE", null, null, null, expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * ATTRTYPE.
     * @param ATTRTYPE The value against which the ATTRTYPE will be compared.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrATTRTYPEAccess(String ATTRTYPE, User user)
        throws AccessException {
        if (!hasQueryAttrATTRTYPEAccess(ATTRTYPE, "=", user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "ATTRTYPE", null, null, null, "="
            );
        }
    }

    /**
     * Checks whether the user may query by this ATTRTYPE.
     * @param ATTRTYPE The value against which ATTRTYPE will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrATTRTYPEAccess(String ATTRTYPE, boolean exact,
        User user) throws AccessEvalException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "ATTRTYPE", ATTRTYPE, expression
        );
    }

    /**
     * Checks whether the user may query by this ATTRTYPE.
     * @param ATTRTYPE The value against which the ATTRTYPE will be compared.
     * @param expression The expression to use for ATTRTYPE.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right.
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrATTRTYPEAccess(String ATTRTYPE, String expression,
        User user) throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "ATTRTYPE", ATTRTYPE, expression
        );
    }

    /**
     * Checks whether the user may query by this ATTRTYPE.
     * @param ATTRTYPE The value against which the ATTRTYPE will be compared.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrATTRTYPEAccess(String ATTRTYPE, User user)
        throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "ATTRTYPE", ATTRTYPE, "="
        );
    }

    /**
     * Defines the ATTRTYPE attribute used in the search criteria, with
     * preprocessing of the User string.
     * @param userSearchValue The value against which the ATTRTYPE will be
     * compared.
     */
    public void setUserMatchATTRTYPE(String userSearchValue)
        throws DataObjectException, QueryException {
        setDBMatchATTRTYPE(convertUserSearchValue(userSearchValue));
    }

    /**
     * Defines the ATTRTYPE attribute used in the search criteria, with
     * preprocessing of the User string.
     * @param userSearchValue The value against which the ATTRTYPE will be
     * compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setUserMatchATTRTYPE(String userSearchValue, User user)
        throws DataObjectException, QueryException, AccessException {
        setDBMatchATTRTYPE(convertUserSearchValue(userSearchValue), user);
    }

    /**
     * Defines the ATTRTYPE attribute used in the search criteria, using a
     * partially converted database search value.
     * @param dbSearchValue The value against which the ATTRTYPE will be compared.
     */
    public void setDBMatchATTRTYPE(String dbSearchValue)
        throws DataObjectException, QueryException {
        if (containsWildcards(dbSearchValue) ||
                builder.getUserStringAppendWildcard()) {
            builder.addMatchClause(AttributeDefinitionDO.ATTRTYPE,
                dbSearchValue
            );
            hitDb = true;
        } else {
            setQueryATTRTYPE(dbSearchValue, "=");
        }
    }

    /**
     * Defines the ATTRTYPE attribute used in the search criteria, using a
     * partially converted database search value.
     * @param dbSearchValue The value against which the ATTRTYPE will be compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setDBMatchATTRTYPE(String dbSearchValue, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrATTRTYPEAccess(dbSearchValue,
            !(containsWildcards(dbSearchValue) || builder.getUserStringAppendWildcard()), user);
        setDBMatchATTRTYPE(dbSearchValue);
    }

    /**
     * Defines the TRANSLATEATTR attribute used in the search criteria.
     * @param TRANSLATEATTR The value against which the TRANSLATEATTR will be compared.
     * @param expression The expression to use for TRANSLATEATTR.
     */
    public void setQueryTRANSLATEATTR(boolean TRANSLATEATTR, String expression)
        throws DataObjectException, QueryException {
        if (expression.equals("x") || expression.equals("X") ||
                expression.equals("U") || expression.equals("u")) {
            // These expressions are not evaluated against the cache.
            hitDb = true;
        } else {
            for (int i = 0; (i < cacheHits.size()) && !hitDb; i++) {
                AttributeDefinitionDO iDO = (AttributeDefinitionDO) cacheHits.elementAt(i);

                if (null != iDO) {
                    boolean add = false;

                    if (!QueryBuilder.compare(iDO.getTRANSLATEATTR(),
                            TRANSLATEATTR, expression)) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }

        builder.addWhere(AttributeDefinitionDO.TRANSLATEATTR,
            TRANSLATEATTR, expression
        );
    }

    /**
     * Defines the TRANSLATEATTR attribute used in the search criteria.
     * @param TRANSLATEATTR The value against which the TRANSLATEATTR will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     */
    public void setQueryTRANSLATEATTR(boolean TRANSLATEATTR, boolean exact)
        throws DataObjectException, QueryException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }

        setQueryTRANSLATEATTR(TRANSLATEATTR, expression);
    }

    /**
     * Defines the TRANSLATEATTR attribute used in the search criteria.
     * @param TRANSLATEATTR The value against which the TRANSLATEATTR will be compared.
     */
    public void setQueryTRANSLATEATTR(boolean TRANSLATEATTR)
        throws DataObjectException, QueryException {
        setQueryTRANSLATEATTR(TRANSLATEATTR, true);
    }

    /**
     * Sort the List.
     * @param direction If true, the List will be sort in ascending order.
     * If false, then the List will be sort in descending order
     */
    public void addOrderByTRANSLATEATTR(boolean direction) {
        hitDb = true;
        builder.addOrderByColumn("TRANSLATEATTR", direction ? "ASC" : "DESC");
    }

    public void addOrderByTRANSLATEATTR() {
        hitDb = true;
        builder.addOrderByColumn("TRANSLATEATTR", "ASC");
    }

    /**
     * Defines the TRANSLATEATTR attribute used in the search criteria.
     * @param TRANSLATEATTR The value against which the TRANSLATEATTR will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryTRANSLATEATTR(boolean TRANSLATEATTR, boolean exact,
        User user)
        throws DataObjectException, QueryException, AccessException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        assertQueryAttrTRANSLATEATTRAccess(TRANSLATEATTR, expression, user);

        setQueryTRANSLATEATTR(TRANSLATEATTR, expression);
    }

    /**
     * Defines the TRANSLATEATTR attribute used in the search criteria.
     * @param TRANSLATEATTR The value against which the TRANSLATEATTR will be compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryTRANSLATEATTR(boolean TRANSLATEATTR, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrTRANSLATEATTRAccess(TRANSLATEATTR, "=", user);

        setQueryTRANSLATEATTR(TRANSLATEATTR);
    }

    /**
     * Defines the TRANSLATEATTR attribute used in the search criteria.
     * @param TRANSLATEATTR The value against which the TRANSLATEATTR will be compared.
     * @param expression The expression to use for TRANSLATEATTR.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryTRANSLATEATTR(boolean TRANSLATEATTR, String expression,
        User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrTRANSLATEATTRAccess(TRANSLATEATTR, expression, user);

        setQueryTRANSLATEATTR(TRANSLATEATTR, expression);
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * TRANSLATEATTR.
     * @param TRANSLATEATTR The value against which the TRANSLATEATTR will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrTRANSLATEATTRAccess(boolean TRANSLATEATTR,
        boolean exact, User user) throws AccessException {

        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        if (!hasQueryAttrTRANSLATEATTRAccess(TRANSLATEATTR, expression, user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "TRANSLATEATTR", null, null, null,
                expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * TRANSLATEATTR.
     * @param TRANSLATEATTR The value against which the TRANSLATEATTR will be compared.
     * @param expression The expression to use for TRANSLATEATTR.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrTRANSLATEATTRAccess(boolean TRANSLATEATTR,
        String expression, User user) throws AccessException {
        if (!hasQueryAttrTRANSLATEATTRAccess(TRANSLATEATTR, expression, user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "TRANSLATEATTR", null, null, null,
                expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * TRANSLATEATTR.
     * @param TRANSLATEATTR The value against which the TRANSLATEATTR will be compared.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrTRANSLATEATTRAccess(boolean TRANSLATEATTR,
        User user) throws AccessException {
        if (!hasQueryAttrTRANSLATEATTRAccess(TRANSLATEATTR, "=", user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "TRANSLATEATTR", null, null, null,
                "="
            );
        }
    }

    /**
     * Checks whether the user may query by this TRANSLATEATTR.
     * @param TRANSLATEATTR The value against which TRANSLATEATTR will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrTRANSLATEATTRAccess(boolean TRANSLATEATTR,
        boolean exact, User user) throws AccessEvalException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "TRANSLATEATTR", TRANSLATEATTR, expression
        );
    }

    /**
     * Checks whether the user may query by this TRANSLATEATTR.
     * @param TRANSLATEATTR The value against which the TRANSLATEATTR will be compared.
     * @param expression The expression to use for TRANSLATEATTR.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right.
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrTRANSLATEATTRAccess(boolean TRANSLATEATTR,
        String expression, User user) throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "TRANSLATEATTR", TRANSLATEATTR, expression
        );
    }

    /**
     * Checks whether the user may query by this TRANSLATEATTR.
     * @param TRANSLATEATTR The value against which the TRANSLATEATTR will be compared.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrTRANSLATEATTRAccess(boolean TRANSLATEATTR,
        User user) throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "TRANSLATEATTR", TRANSLATEATTR, "="
        );
    }

    /**
     * Defines the ATTROBJECTCLASS attribute used in the search criteria.
     * @param ATTROBJECTCLASS The value against which the ATTROBJECTCLASS will be compared.
     * @param expression The expression to use for ATTROBJECTCLASS.
     */
    public void setQueryATTROBJECTCLASS(String ATTROBJECTCLASS,
        String expression)
        throws DataObjectException, QueryException {
        if (expression.equals("x") || expression.equals("X") ||
                expression.equals("U") || expression.equals("u")) {
            // These expressions are not evaluated against the cache.
            hitDb = true;
        } else {
            for (int i = 0; (i < cacheHits.size()) && !hitDb; i++) {
                AttributeDefinitionDO iDO = (AttributeDefinitionDO) cacheHits.elementAt(i);

                if (null != iDO) {
                    boolean add = false;

                    if (!QueryBuilder.compare(iDO.getATTROBJECTCLASS(),
                            ATTROBJECTCLASS, expression)) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }

        builder.addWhere(AttributeDefinitionDO.ATTROBJECTCLASS,
            ATTROBJECTCLASS, expression
        );
    }

    /**
     * Defines the ATTROBJECTCLASS attribute used in the search criteria.
     * @param ATTROBJECTCLASS The value against which the ATTROBJECTCLASS will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     */
    public void setQueryATTROBJECTCLASS(String ATTROBJECTCLASS, boolean exact)
        throws DataObjectException, QueryException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }

        setQueryATTROBJECTCLASS(ATTROBJECTCLASS, expression);
    }

    /**
     * Defines the ATTROBJECTCLASS attribute used in the search criteria.
     * @param ATTROBJECTCLASS The value against which the ATTROBJECTCLASS will be compared.
     */
    public void setQueryATTROBJECTCLASS(String ATTROBJECTCLASS)
        throws DataObjectException, QueryException {
        setQueryATTROBJECTCLASS(ATTROBJECTCLASS, true);
    }

    /**
     * Sort the List.
     * @param direction If true, the List will be sort in ascending order.
     * If false, then the List will be sort in descending order
     */
    public void addOrderByATTROBJECTCLASS(boolean direction) {
        hitDb = true;
        builder.addOrderByColumn("ATTROBJECTCLASS", direction ? "ASC" : "DESC");
    }

    public void addOrderByATTROBJECTCLASS() {
        hitDb = true;
        builder.addOrderByColumn("ATTROBJECTCLASS", "ASC");
    }

    /**
     * Defines the ATTROBJECTCLASS attribute used in the search criteria.
     * @param ATTROBJECTCLASS The value against which the ATTROBJECTCLASS will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryATTROBJECTCLASS(String ATTROBJECTCLASS, boolean exact,
        User user)
        throws DataObjectException, QueryException, AccessException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        assertQueryAttrATTROBJECTCLASSAccess(ATTROBJECTCLASS, expression, user);

        setQueryATTROBJECTCLASS(ATTROBJECTCLASS, expression);
    }

    /**
     * Defines the ATTROBJECTCLASS attribute used in the search criteria.
     * @param ATTROBJECTCLASS The value against which the ATTROBJECTCLASS will be compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryATTROBJECTCLASS(String ATTROBJECTCLASS, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrATTROBJECTCLASSAccess(ATTROBJECTCLASS, "=", user);

        setQueryATTROBJECTCLASS(ATTROBJECTCLASS);
    }

    /**
     * Defines the ATTROBJECTCLASS attribute used in the search criteria.
     * @param ATTROBJECTCLASS The value against which the ATTROBJECTCLASS will be compared.
     * @param expression The expression to use for ATTROBJECTCLASS.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryATTROBJECTCLASS(String ATTROBJECTCLASS,
        String expression, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrATTROBJECTCLASSAccess(ATTROBJECTCLASS, expression, user);

        setQueryATTROBJECTCLASS(ATTROBJECTCLASS, expression);
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * ATTROBJECTCLASS.
     * @param ATTROBJECTCLASS The value against which the ATTROBJECTCLASS will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrATTROBJECTCLASSAccess(String ATTROBJECTCLASS,
        boolean exact, User user) throws AccessException {

        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        if (!hasQueryAttrATTROBJECTCLASSAccess(ATTROBJECTCLASS, expression,
                    user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "ATTROBJECTCLASS", null, null,
                null, expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * ATTROBJECTCLASS.
     * @param ATTROBJECTCLASS The value against which the ATTROBJECTCLASS will be compared.
     * @param expression The expression to use for ATTROBJECTCLASS.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrATTROBJECTCLASSAccess(String ATTROBJECTCLASS,
        String expression, User user) throws AccessException {
        if (!hasQueryAttrATTROBJECTCLASSAccess(ATTROBJECTCLASS, expression,
                    user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "ATTROBJECTCLASS", null, null,
                null, expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * ATTROBJECTCLASS.
     * @param ATTROBJECTCLASS The value against which the ATTROBJECTCLASS will be compared.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrATTROBJECTCLASSAccess(String ATTROBJECTCLASS,
        User user) throws AccessException {
        if (!hasQueryAttrATTROBJECTCLASSAccess(ATTROBJECTCLASS, "=", user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "ATTROBJECTCLASS", null, null,
                null, "="
            );
        }
    }

    /**
     * Checks whether the user may query by this ATTROBJECTCLASS.
     * @param ATTROBJECTCLASS The value against which ATTROBJECTCLASS will be compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrATTROBJECTCLASSAccess(String ATTROBJECTCLASS,
        boolean exact, User user) throws AccessEvalException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "ATTROBJECTCLASS", ATTROBJECTCLASS, expression
        );
    }

    /**
     * Checks whether the user may query by this ATTROBJECTCLASS.
     * @param ATTROBJECTCLASS The value against which the ATTROBJECTCLASS will be compared.
     * @param expression The expression to use for ATTROBJECTCLASS.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right.
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrATTROBJECTCLASSAccess(String ATTROBJECTCLASS,
        String expression, User user) throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "ATTROBJECTCLASS", ATTROBJECTCLASS, expression
        );
    }

    /**
     * Checks whether the user may query by this ATTROBJECTCLASS.
     * @param ATTROBJECTCLASS The value against which the ATTROBJECTCLASS will be compared.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrATTROBJECTCLASSAccess(String ATTROBJECTCLASS,
        User user) throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "ATTROBJECTCLASS", ATTROBJECTCLASS, "="
        );
    }

    /**
     * Defines the ATTROBJECTCLASS attribute used in the search criteria, with
     * preprocessing of the User string.
     * @param userSearchValue The value against which the ATTROBJECTCLASS will be
     * compared.
     */
    public void setUserMatchATTROBJECTCLASS(String userSearchValue)
        throws DataObjectException, QueryException {
        setDBMatchATTROBJECTCLASS(convertUserSearchValue(userSearchValue));
    }

    /**
     * Defines the ATTROBJECTCLASS attribute used in the search criteria, with
     * preprocessing of the User string.
     * @param userSearchValue The value against which the ATTROBJECTCLASS will be
     * compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setUserMatchATTROBJECTCLASS(String userSearchValue, User user)
        throws DataObjectException, QueryException, AccessException {
        setDBMatchATTROBJECTCLASS(convertUserSearchValue(userSearchValue), user);
    }

    /**
     * Defines the ATTROBJECTCLASS attribute used in the search criteria, using a
     * partially converted database search value.
     * @param dbSearchValue The value against which the ATTROBJECTCLASS will be compared.
     */
    public void setDBMatchATTROBJECTCLASS(String dbSearchValue)
        throws DataObjectException, QueryException {
        if (containsWildcards(dbSearchValue) ||
                builder.getUserStringAppendWildcard()) {
            builder.addMatchClause(AttributeDefinitionDO.ATTROBJECTCLASS,
                dbSearchValue
            );
            hitDb = true;
        } else {
            setQueryATTROBJECTCLASS(dbSearchValue, "=");
        }
    }

    /**
     * Defines the ATTROBJECTCLASS attribute used in the search criteria, using a
     * partially converted database search value.
     * @param dbSearchValue The value against which the ATTROBJECTCLASS will be compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setDBMatchATTROBJECTCLASS(String dbSearchValue, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrATTROBJECTCLASSAccess(dbSearchValue,
            !(containsWildcards(dbSearchValue) || builder.getUserStringAppendWildcard()), user);
        setDBMatchATTROBJECTCLASS(dbSearchValue);
    }

    /**
     * Defines the ENUMTYPEDEFINITIONOID attribute used in the search criteria.
     * @param ENUMTYPEDEFINITIONOID The value against which the ENUMTYPEDEFINITIONOID will be
     * compared.
     * @param expression The expression to use for ENUMTYPEDEFINITIONOID.
     */
    public void setQueryENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO ENUMTYPEDEFINITIONOID,
        String expression)
        throws DataObjectException, QueryException {
        if (expression.equals("x") || expression.equals("X") ||
                expression.equals("U") || expression.equals("u")) {
            // These expressions are not evaluated against the cache.
            hitDb = true;
        } else {
            for (int i = 0; (i < cacheHits.size()) && !hitDb; i++) {
                AttributeDefinitionDO iDO = (AttributeDefinitionDO) cacheHits.elementAt(i);

                if (null != iDO) {
                    boolean add = false;

                    if (!QueryBuilder.compare(iDO.getENUMTYPEDEFINITIONOID(),
                            ENUMTYPEDEFINITIONOID, expression)) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }

        builder.addWhere(AttributeDefinitionDO.ENUMTYPEDEFINITIONOID,
            ENUMTYPEDEFINITIONOID, expression
        );
    }

    /**
     * Defines the ENUMTYPEDEFINITIONOID attribute used in the search criteria.
     * @param ENUMTYPEDEFINITIONOID The value against which the ENUMTYPEDEFINITIONOID will be
     * compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     */
    public void setQueryENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO ENUMTYPEDEFINITIONOID,
        boolean exact)
        throws DataObjectException, QueryException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }

        setQueryENUMTYPEDEFINITIONOID(ENUMTYPEDEFINITIONOID, expression);
    }

    /**
     * Defines the ENUMTYPEDEFINITIONOID attribute used in the search criteria.
     * @param ENUMTYPEDEFINITIONOID The value against which the ENUMTYPEDEFINITIONOID will be
     * compared.
     */
    public void setQueryENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO ENUMTYPEDEFINITIONOID)
        throws DataObjectException, QueryException {
        setQueryENUMTYPEDEFINITIONOID(ENUMTYPEDEFINITIONOID, true);
    }

    /**
     * Sort the List.
     * @param direction If true, the List will be sort in ascending order.
     * If false, then the List will be sort in descending order
     */
    public void addOrderByENUMTYPEDEFINITIONOID(boolean direction) {
        hitDb = true;
        builder.addOrderByColumn("ENUMTYPEDEFINITIONOID", direction ? "ASC" : "DESC");
    }

    public void addOrderByENUMTYPEDEFINITIONOID() {
        hitDb = true;
        builder.addOrderByColumn("ENUMTYPEDEFINITIONOID", "ASC");
    }

    /**
     * Defines the ENUMTYPEDEFINITIONOID attribute used in the search criteria.
     * @param ENUMTYPEDEFINITIONOID The value against which the ENUMTYPEDEFINITIONOID will be
     * compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO ENUMTYPEDEFINITIONOID,
        boolean exact, User user)
        throws DataObjectException, QueryException, AccessException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        assertQueryAttrENUMTYPEDEFINITIONOIDAccess(ENUMTYPEDEFINITIONOID,
            expression, user);

        setQueryENUMTYPEDEFINITIONOID(ENUMTYPEDEFINITIONOID, expression);
    }

    /**
     * Defines the ENUMTYPEDEFINITIONOID attribute used in the search criteria.
     * @param ENUMTYPEDEFINITIONOID The value against which the ENUMTYPEDEFINITIONOID will be
     * compared.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO ENUMTYPEDEFINITIONOID,
        User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrENUMTYPEDEFINITIONOIDAccess(ENUMTYPEDEFINITIONOID, "=",
            user
        );

        setQueryENUMTYPEDEFINITIONOID(ENUMTYPEDEFINITIONOID);
    }

    /**
     * Defines the ENUMTYPEDEFINITIONOID attribute used in the search criteria.
     * @param ENUMTYPEDEFINITIONOID The value against which the ENUMTYPEDEFINITIONOID will be
     * compared.
     * @param expression The expression to use for ENUMTYPEDEFINITIONOID.
     * @param user A User object to use to determine if this query will be
     * permitted.
     */
    public void setQueryENUMTYPEDEFINITIONOID(EnumTypeDefinitionDO ENUMTYPEDEFINITIONOID,
        String expression, User user)
        throws DataObjectException, QueryException, AccessException {
        assertQueryAttrENUMTYPEDEFINITIONOIDAccess(ENUMTYPEDEFINITIONOID,
            expression, user
        );

        setQueryENUMTYPEDEFINITIONOID(ENUMTYPEDEFINITIONOID, expression);
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * ENUMTYPEDEFINITIONOID.
     * @param ENUMTYPEDEFINITIONOID The value against which the ENUMTYPEDEFINITIONOID will be
     * compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrENUMTYPEDEFINITIONOIDAccess(EnumTypeDefinitionDO ENUMTYPEDEFINITIONOID,
        boolean exact, User user) throws AccessException {

        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        if (!hasQueryAttrENUMTYPEDEFINITIONOIDAccess(ENUMTYPEDEFINITIONOID,
                    expression, user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "ENUMTYPEDEFINITIONOID", null,
                null, null, expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * ENUMTYPEDEFINITIONOID.
     * @param ENUMTYPEDEFINITIONOID The value against which the ENUMTYPEDEFINITIONOID will be
     * compared.
     * @param expression The expression to use for ENUMTYPEDEFINITIONOID.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrENUMTYPEDEFINITIONOIDAccess(EnumTypeDefinitionDO ENUMTYPEDEFINITIONOID,
        String expression, User user) throws AccessException {
        if (!hasQueryAttrENUMTYPEDEFINITIONOIDAccess(ENUMTYPEDEFINITIONOID,
                    expression, user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "ENUMTYPEDEFINITIONOID", null,
                null, null, expression
            );
        }
    }

    /**
     * Throws an AccessRightException if the user may not query by this
     * ENUMTYPEDEFINITIONOID.
     * @param ENUMTYPEDEFINITIONOID The value against which the ENUMTYPEDEFINITIONOID will be
     * compared.
     * @param user The User to check query access for.
     * @throws AccessException
     */
    public void assertQueryAttrENUMTYPEDEFINITIONOIDAccess(EnumTypeDefinitionDO ENUMTYPEDEFINITIONOID,
        User user) throws AccessException {
        if (!hasQueryAttrENUMTYPEDEFINITIONOIDAccess(ENUMTYPEDEFINITIONOID,
                    "=", user)) {
            throw new AccessRightException("No access !",
                user, "QueryAttr", null,
                "AttributeDefinitionDO", "ENUMTYPEDEFINITIONOID", null,
                null, null, "="
            );
        }
    }

    /**
     * Checks whether the user may query by this ENUMTYPEDEFINITIONOID.
     * @param ENUMTYPEDEFINITIONOID The value against which ENUMTYPEDEFINITIONOID will be
     * compared.
     * @param exact if true, the method will check for equality. Otherwise
     * it will check for inclusion.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrENUMTYPEDEFINITIONOIDAccess(EnumTypeDefinitionDO ENUMTYPEDEFINITIONOID,
        boolean exact, User user) throws AccessEvalException {
        String expression = "=";
        if (!exact) {
            expression = "%x%";
        }
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "ENUMTYPEDEFINITIONOID", ENUMTYPEDEFINITIONOID, expression
        );
    }

    /**
     * Checks whether the user may query by this ENUMTYPEDEFINITIONOID.
     * @param ENUMTYPEDEFINITIONOID The value against which the ENUMTYPEDEFINITIONOID will be
     * compared.
     * @param expression The expression to use for ENUMTYPEDEFINITIONOID.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right.
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrENUMTYPEDEFINITIONOIDAccess(EnumTypeDefinitionDO ENUMTYPEDEFINITIONOID,
        String expression, User user) throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "ENUMTYPEDEFINITIONOID", ENUMTYPEDEFINITIONOID, expression
        );
    }

    /**
     * Checks whether the user may query by this ENUMTYPEDEFINITIONOID.
     * @param ENUMTYPEDEFINITIONOID The value against which the ENUMTYPEDEFINITIONOID will be
     * compared.
     * @param user The User to check query access for.
     * @return <CODE>boolean</CODE> indicating whether the User has
     * the proper access right
     * @throws AccessEvalException
     */
    public boolean hasQueryAttrENUMTYPEDEFINITIONOIDAccess(EnumTypeDefinitionDO ENUMTYPEDEFINITIONOID,
        User user) throws AccessEvalException {
        return user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO",
            "org.veltaza.util.genericstore.data.AttributeDefinitionDO:" +
            "ENUMTYPEDEFINITIONOID", ENUMTYPEDEFINITIONOID, "="
        );
    }

    public QueryBuilder getQueryBuilder() {
        // Callers can add any clause directly to the builder, and the cache cannot evaluate those,
        // so results must come from the database.
        this.hitDatabase();
        return builder;
    }

    /**
     * Cache pruning treats every criterion as an AND, so an OR or a grouping forces the database
     * path.
     */
    public void or() {
        hitDb = true;
        builder.addWhereOr();
    }

    public void openParen() {
        hitDb = true;
        builder.addWhereOpenParen();
    }

    public void closeParen() {
        hitDb = true;
        builder.addWhereCloseParen();
    }

}
