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
 *    Query Builder for ATTRIBUTESTRINGVALUE
 */
public class AttributeStringValueQuery implements Query {
    /**
     * Builds the SQL for this query; every criteria setter appends to it, and reset() clears it.
     */
    private QueryBuilder builder;

    /**
     * Set by executeQuery() when the database manager runs this query, then read by runQuery() and
     * selectCount().
     */
    private ResultSet resultSet = null;
    private boolean uniqueInstance = false;
    /**
     * Result of the last run; null until a run completes, and after reset().
     */
    private AttributeStringValueDO[] DOs = null;
    /**
     * Cursor for getNextDO(); -1 until a run has finished filling DOs.
     */
    private int arrayIndex = -1;
    /**
     * Cleared at the start of runQuery(), so later getDOArray() and getNextDO() calls reuse DOs
     * until reset() sets it again.
     */
    private boolean needToRun = true;

    /**
     * Objects already known to match; the criteria setters filter it in place while hitDb is
     * false, and the cache path reads it instead of querying.
     */
    private Vector cacheHits = null;

    private User user = null;
    private boolean partialCache = false;
    /**
     * Starts true; any setter that the cache cannot answer sets it to true, and nothing in this
     * class sets it back to false.
     */
    private boolean hitDb = true;
    private boolean unique = false;
    /**
     * Number of matching rows (after access checks) passed over before DOs start being collected,
     * for paging.
     */
    private int readSkip = 0;
    /**
     * Zero means no limit on the number of DOs collected.
     */
    private int databaseLimit = 0;
    private boolean databaseLimitExceeded = false;

    /**
     * Queries the database for all rows meeting the criteria until the
     * next call to setQuery.
     */
    public AttributeStringValueQuery() {
        // Selects every column, because AttributeStringValueDO.createExisting builds each DO from
        // a full row.
        builder = new QueryBuilder("ATTRIBUTESTRINGVALUE", "ATTRIBUTESTRINGVALUE.*");
        try {
            // A failure here is only printed, so the builder keeps whatever vendor default it
            // already had.
            builder.setDatabaseVendor("MSQL");
        } catch(Exception e) {
            System.out.println("Database vendor error");
        }
        // The same escape character is declared to the LIKE clause and to the user-string escapes
        // below, so an escaped user wildcard reaches the database as a literal.
        builder.setStringMatchDetails("LIKE", "%", "_", "§", "§", "ESCAPE '§'");
        // User strings use * and ? and are converted to the database's % and _ by
        // convertUserSearchValue().
        builder.setUserStringWildcard("*");
        builder.setUserStringSingleWildcard("?");
        builder.setUserStringSingleWildcardEscape("§");
        builder.setUserStringWildcardEscape("§");
        // With append off and no wildcard in the value, setDBMatchSTRINGVALUE falls back to an
        // exact "=" match.
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        reset();
    }

    /**
     * Queries the database for all rows meeting the criteria until the
     * next call to setQuery.
     */
    public AttributeStringValueQuery(User user) throws AccessException {
        // Checked before anything is built, so a user without query access never gets an instance.
        assertQueryAccess(user);
        builder = new QueryBuilder("ATTRIBUTESTRINGVALUE", "ATTRIBUTESTRINGVALUE.*");
        try {
            builder.setDatabaseVendor("MSQL");
        } catch(Exception e) {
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
        // Forces the first run to go to the database, because restrictQuery and per-row access
        // checks only happen on that path.
        hitDb = true;
        reset();
    }

    /**
     * Checks if the user has access to query this type of DataObject
     *
     * @param user the User object creating the Query
     * @exception AccessException if the user has no query access
     */
    public static void assertQueryAccess(User user)
    throws AccessException {
        // A null user fails here with a NullPointerException from hasQueryAccess rather than an
        // access error.
        if (!hasQueryAccess(user)) {
            throw new AccessRightException("No access !", user,
            "Query", null, "AttributeStringValueQuery", null, null,
            null, null, null);
        }
    }

    /**
     * Checks if the user has access to query this type of DataObject
     *
     * @param user the User object creating the Query
     * @return true if the user has query access, false if not
     * @exception AccessEvalException if an error occurs while calling the
     * user.hasQueryAccess method
     */
    public static boolean hasQueryAccess(User user)
    throws AccessEvalException {
        // Access is decided by the DO class name, so it applies to every query on this table.
        return (user.hasQueryAccess(
            "org.veltaza.util.genericstore.data.AttributeStringValueDO"));
    }

    /**
     * Access method for this Query object's User object
     *
     * @return the User object creating this Query, or null if none
     */
    public User getUser() {
        return user;
    }

    /**
     * Sets whether duplicate AttributeStringValueDO objects (same handle)
     * are eliminated from the result.
     * <p>
     * If the User object passed to the Query constructor is
     * non-null, access to each DataObject will be asserted and
     * only allowable objects will be returned.
     *
     * @param unique eliminate duplicates if true
     */
    public void setUnique(boolean unique) {
        this.unique = unique;
    }

    /**
     * Accessor method for unique property.
     *
     * @return unique true if duplicates are to be eliminated
     */
    public boolean getUnique() {
        return this.unique;
    }

    /**
     * Use in paging to indicate how many rows to skip before populating array.
     * This method must be called before calling getDOArray().
     *
     * @param skip number of rows to skip
     */
    public void setReadSkip(int skip) {
        this.readSkip = skip;
    }

    /**
     * Accessor method for skip property.
     *
     * @return readSkip
     */
    public int getReadSkip() {
        return this.readSkip;
    }

    /**
    * Maximum number of rows to be returned from the database,
    * if paging is used or duplicates are filtered out, then the
    * number of rows and DataObjects returned will be less than
    * the databaseLimit.
     *
     * @param dbLimit number of rows to return
     */
    public void setDatabaseLimit(int dbLimit) {
        this.databaseLimit = dbLimit;
    }

    /**
     * Accessor method for databaseLimit property.
     *
     * @return databaseLimit
     */
    public int getDatabaseLimit() {
        return this.databaseLimit;
    }

    /**
     * Accessor method for databaseLimitExceeded, whether or not more rows from
     * the database exist beyond those set with <code>setDatabaseLimit(int)</code>.
     *
     * @return true if more rows exist but were not returned
     */
    public boolean getDatabaseLimitExceeded() {
        return this.databaseLimitExceeded;
    }

    /**
     * Makes the next run read from the database instead of cacheHits.
     */
    public void hitDatabase() {
        this.hitDb = true;
    }


    /**
     * Set the wildcard character to use in wildcard string searches.
     * For example, "*" to represent any characters, as in
     * "*at*" would match "cat", "bat", and "rat".
     *
     * @param wildcard the wildcard character
     */
    public void setUserStringWildcard(String wildcard) {
        builder.setUserStringWildcard(wildcard);
    }

    /**
     * Set the wildcard character used to represent one character in
     * wildcard string searches.
     * For example, "?" to represent any characters, as in
     * "ca?" would match "cat" and "cab", but not bat or Cal.
     *
     * @param wildcard the wildcard character
     */
    public void setUserStringSingleWildcard(String wildcard) {
        builder.setUserStringSingleWildcard(wildcard);
    }

    /**
     * Set the escape character for single-character wildcards in
     * string searches.
     *
     * @param escape the escape character
     */
    public void setUserStringSingleWildcardEscape(String escape) {
        builder.setUserStringSingleWildcardEscape(escape);
    }

    /**
     * Set the escape character for wildcards in string searches.
     *
     * @param escape the escape character
     */
    public void setUserStringWildcardEscape(String escape) {
        builder.setUserStringWildcardEscape(escape);
    }

    /**
     * Add a wildcard character at the end of a user-entered string.
     *
     * @param append whether to convert and end-of-string wildcard (true) or not
     */
    public void setUserStringAppendWildcard(boolean append) {
        builder.setUserStringAppendWildcard(append);
    }

    /**
     * Remove leading and trailing spaces from a user string. If false, leading
     * and trailing spaces are left, else removed and wildcards added, if desired.
     *
     * @param trim whether to ignore leading and trailing spaces
     */
    public void setUserStringTrim(boolean trim) {
        builder.setUserStringTrim(trim);
    }

    /**
     * Get the wildcard character to use in wildcard string searches.
     *
     * @return the wildcard character
     */
    public String getUserStringWildcard() {
        return builder.getUserStringWildcard();
    }

    /**
     * Get the wildcard character used to represent one character in
     * wildcard string searches.
     *
     * @return the wildcard character
     */
    public String getUserStringSingleWildcard() {
        return builder.getUserStringSingleWildcard();
    }

    /**
     * Get the escape character for single-character wildcards in
     * string searches.
     *
     * @return the escape character
     */
    public String getUserStringSingleWildcardEscape() {
        return builder.getUserStringSingleWildcardEscape();
    }

    /**
     * Get the escape character for wildcards in string searches.
     *
     * @return the escape character
     */
    public String getUserStringWildcardEscape() {
        return builder.getUserStringWildcardEscape();
    }

    /**
     * Get whether to convert and end-of-string wildcard or not
     *
     * @return whether to convert and end-of-string wildcard (true) or not
     */
    public boolean getUserStringAppendWildcard() {
        return builder.getUserStringAppendWildcard();
    }

    /**
     * Get whether to remove leading and trailing spaces from user string
     * prior to constructing where clause or not
     *
     * @return whether to remove leading and trailing spaces (true) or not
     */
    public boolean getUserStringTrim() {
        return builder.getUserStringTrim();
    }

    /**
     * Run the query by creating a DB Query and executing it
     *
     * @exception DataObjectException if any problems occur
     * @exception NonUniqueQueryException if too many objects are returned
     */
    private void runQuery() throws DataObjectException, NonUniqueQueryException {
        // Cleared first, so a repeated getDOArray() or getNextDO() call returns the stored DOs
        // instead of querying again.
        needToRun = false;
        databaseLimitExceeded = false;
        arrayIndex = -1;

        DBQuery query = null;

        try {

            // An empty partial cache cannot answer anything, so the database is used even if no
            // setter asked for it.
            if (partialCache && 0 == cacheHits.size()) {
                hitDb = true;
            }

            Vector objects = null;

            if (hitDb) {

                // Lets the user narrow the where clause before it is sent; it must come before
                // query.query(this), which executes the SQL.
                if (user != null) {
                    try {
                        user.restrictQuery(this);
                    } catch (AccessEvalException e) {
                        throw new DataObjectException(
                            "AccessException in restrictQuery", e);
                    }
                }

                query = DODS.getDatabaseManager().createQuery();
                // The skipped rows and one extra row are asked for so that a row beyond the limit
                // proves more data exists; for example, no skip and a limit of 10 fetch up to 11 rows. With a user or unique
                // set, rows may still be dropped after fetching, so the SQL is not capped.
                if (user == null && (this.databaseLimit != 0) && !this.unique) {
                    // return the skipped rows and one more row than requested in case it is truncated by a DB limit
                    // to test if there are more rows than this.databaseLimit
                    this.setMaxRows(this.readSkip + this.databaseLimit + 1);
                }
                query.query(this);

                objects = new Vector();
                AttributeStringValueDO attrib = null;
                int skipped = 0;
                boolean more = false;

                // Without unique, each row yields at most one DO, so no handle bookkeeping is
                // needed.
                if (!this.unique) {
                    // won't have to double-check rows...great!
                    while((more = resultSet.next()) &&
                        ( (this.databaseLimit == 0) || (objects.size() < this.databaseLimit ) )) {
                        // With a user, a row the user may not see is neither returned nor counted
                        // toward readSkip.
                        if (user != null) {
                            attrib = AttributeStringValueDO.createExisting(
                                resultSet);
                            try {
                                // Single-instance lookups check the get right on the DO; list
                                // queries check the query-find right.
                                if (!uniqueInstance) {
                                    if (attrib.hasQueryFindAccess(user)) {
                                        // Skipped rows are counted only after they pass the access
                                        // check; for example, readSkip 20 and limit 10 return
                                        // matching rows 21 to 30.
                                        if (skipped >= this.readSkip) {
                                            objects.addElement(attrib);
                                        } else {
                                            skipped++;
                                        }
                                    }
                                } else {
                                    if (attrib.hasDOGetAccess(user)) {
                                        if (skipped >= this.readSkip) {
                                            objects.addElement(attrib);
                                        } else {
                                            skipped++;
                                        }
                                    }
                                }
                            } catch (AccessException e) {
                                throw new DataObjectException(
                                    "AccessException in runQuery()", e);
                            }
                        } else {
                            // Without a user, DOs are built only for rows past readSkip, so
                            // skipped rows cost no object creation.
                            if (skipped >= this.readSkip) {
                                attrib =
                                    AttributeStringValueDO.createExisting(
                                    resultSet);
                                objects.addElement(attrib);
                            } else {
                                skipped++;
                            }
                        }
                    }

                } else {
                    // duplicates are eliminated by remembering the handles of the
                    // returned DOs, so no more than this.databaseLimit distinct
                    // rows are collected.

                    HashSet uniqueReturn =
                        new HashSet(this.databaseLimit * 2); // returned DOs
                    // The limit here counts distinct handles, not rows read.
                    while((more = resultSet.next()) &&
                        ( (this.databaseLimit == 0) || (uniqueReturn.size() < this.databaseLimit ) )) {
                        // Built before the access check because the handle and the access methods
                        // both need the DO.
                        attrib =
                            AttributeStringValueDO.createExisting(resultSet);
                        if (user != null) {
                            try {
                                // FIXME:
                                // consecutive readSkips and readFirsts should add checks
                                // to make sure the set of objects to be skipped is the same.
                                // in other words, if recalling with different readSkip and
                                // databaseLimit, but are unique criteria the same as before?
                                // and also, do we even have the previous result set to compare
                                // with?  Consider a cache...
                                if (!uniqueInstance) {
                                    if (attrib.hasQueryFindAccess(user)) {
                                        if (skipped >= this.readSkip) {
                                            // A handle already returned adds nothing to the
                                            // result; it only increments skipped.
                                            if (! uniqueReturn.contains
                                                (attrib.getHandle())) {
                                                objects.addElement(attrib);
                                                uniqueReturn.add(attrib.getHandle());
                                            } else {
                                                skipped++;
                                            }
                                        } else {
                                            // While still skipping, a handle already in
                                            // uniqueReturn does not count toward readSkip. Nothing
                                            // is added to uniqueReturn while skipping, so this
                                            // test only matches handles returned earlier.
                                            if (! uniqueReturn.contains
                                                (attrib.getHandle())) {
                                                skipped++;
                                            }
                                        }
                                    }
                                } else {
                                    if (attrib.hasDOGetAccess(user)) {
                                        if (skipped >= this.readSkip) {
                                            if (! uniqueReturn.contains
                                                (attrib.getHandle())) {
                                                objects.addElement(attrib);
                                                uniqueReturn.add(attrib.getHandle());
                                            } else {
                                                skipped++;
                                            }
                                        } else {
                                            if (! uniqueReturn.contains
                                                (attrib.getHandle())) {
                                                skipped++;
                                            }
                                        }
                                    }
                                }
                            } catch (AccessException e) {
                                throw new DataObjectException(
                                    "AccessException in runQuery()", e);
                            }
                        } else {
                            if (skipped >= this.readSkip) {
                                // Same handle rules as above, but without access checks.
                                if (! uniqueReturn.contains
                                    (attrib.getHandle())) {
                                    objects.addElement(attrib);
                                    uniqueReturn.add(attrib.getHandle());
                                } else {
                                    skipped++;
                                }
                            } else {
                                if (! uniqueReturn.contains
                                    (attrib.getHandle())) {
                                    skipped++;
                                }
                            }
                        }
                    }
                }

                // Reports the limit as exceeded only when exactly databaseLimit DOs were kept and
                // another row was read. With a limit of 0 this only holds when the result is empty
                // and more is true.
                if (objects.size() == this.databaseLimit && more) {
                    // Closed early because the remaining rows beyond the limit are not read.
                    resultSet.close();
                    this.databaseLimitExceeded = true;
                }
            } else {
                // The where clause covers everything needed
                if (readSkip < cacheHits.size()) {
                    // Cache path: readSkip applies to the cached list; for example, 5 hits and
                    // readSkip 2 give elements 2 to 4. databaseLimit is not applied here.
                    objects = new Vector(cacheHits.subList(readSkip, cacheHits.size()));
                } else {
                    objects = new Vector();
                }
            }

            // Checked after collection, so a single-instance lookup that matches two or more rows
            // fails even when it is served from cacheHits.
            if ((objects.size() > 1) && this.uniqueInstance) {
                throw new NonUniqueQueryException("Too many rows returned from database");
            }

            // An empty match gives a zero-length array, not null.
            DOs = new AttributeStringValueDO[objects.size()];
            for (int i = 0; i < objects.size(); i++) {
                DOs[i] = (AttributeStringValueDO) objects.elementAt(i);
            }
            // Set only after DOs is complete, so getNextDO() starts at the first DO.
            arrayIndex = 0;

        } catch (SQLException e) {
            // Catch SQLExceptions and convert Info, Warning, and Error codes to
            // DataObject versions

            if (null == e.getSQLState()) {
                // Without a SQL state the codes below cannot be examined, so the exception is
                // wrapped as unknown.
                throw new DataObjectException("Unknown SQLException", e);
            }

            // SQL state class "02" with error code 100 is treated as the row to update or delete
            // not being found.
            if (e.getSQLState().startsWith("02") && (e.getErrorCode() == 100)) {
                throw new DataObjectException("Update or delete DO is out of synch", e);
            }

            // This state and vendor code pair is reported as an integrity constraint violation;
            // any other state falls through to the generic wrap.
            if (e.getSQLState().equals("S1000") && (e.getErrorCode() == -268)) {
                throw new DataObjectException("Integrity constraint violation", e);
            }

            // For all error conditions, throw a DataObjectException
            throw new DataObjectException("Data Object Error", e);
        } catch (ObjectIdException e) {
            // Catch ObjectIds Exceptions
            throw new DataObjectException("Object ID Error", e);
        } catch (DatabaseManagerException e) {
            // Catch Database Connection Exceptions
            throw new DataObjectException("Database connection Error", e);
        } finally {
            // Always releases the query, whether it succeeded or threw; query stays null when the
            // cache path is taken.
            if (null != query) {
                query.release();
            }
        }
    }

    /**
     * Set the max number of records that should be returned from queries
     * run using this object.  This can be used to come up with theoretical limits
     * to large queries.
     *
     * @param maxRows the max rows to return from DB for this query
     */
    public void setMaxRows(int maxRows)
    throws DataObjectException, NonUniqueQueryException {
        // A database row cap cannot be applied to cacheHits, so the next run must use the
        // database.
        hitDb = true;
        builder.setMaxRows(maxRows);
    }

    /**
     * Return an array of matching AttributeStringValueDO objects.
     *
     * @return an array of matching DOs
     */
    public AttributeStringValueDO[] getDOArray()
    throws DataObjectException, NonUniqueQueryException {
        // Runs at most once per reset(); later calls return the same array.
        if (needToRun) {
            runQuery();
        }
        return DOs;
    }

    /**
     * Returns the next DO that matches the search criteria.
     * This should be called until there are no more DOs to
     * return, at which point null will be returned.
     * <p>
     * This is useful when paging.
     *
     * @return the next DO in the list of matching DOs
     */
    public AttributeStringValueDO getNextDO()
    throws DataObjectException, NonUniqueQueryException {
        if (needToRun) {
            runQuery();
        }
        // DOs is still null when no run has completed.
        if (null == DOs) {
            return null;
        }
        // Advances on each call; once past the end, null is returned until reset() and a new run.
        if (arrayIndex < DOs.length) {
            return DOs[arrayIndex++];
        }
        return null;
    }

    /**
     * Queries for an AttributeStringValueDO with a specific OId.
     * Typically used for getting a single DO from the database.
     * <p>
     * If multiple instances are returned, an error is thrown.
     * Use getDOArray to retrieve more than one instance.
     *
     * @param oId the OId to search for
     */
    public void setQueryOId(ObjectId oId) {
        // A null oId adds no criterion and does not mark the query as single-instance.
        if (null == oId) {
            return;
        }
        // Any later run fails with NonUniqueQueryException if more than one DO matches.
        requireUniqueInstance();

        AttributeStringValueDO attrib;
        for (int index = 0; index < cacheHits.size(); index++) {
            attrib = (AttributeStringValueDO) cacheHits.elementAt(index);
            if (null != attrib) {
                ObjectId checkId = attrib.getOId();
                if ( (null == checkId) || !checkId.equals(oId) ) {
                    // The index is stepped back after removal so the element that shifted into
                    // this slot is also checked. Cached DOs with a null OId are dropped.
                    cacheHits.removeElementAt(index--);
                }
            }
        }

        // The primary key is compared as a BigDecimal built from the object id.
        builder.addWhere(AttributeStringValueDO.PrimaryKey,
            oId.toBigDecimal(), "=");
    }

    /**
     * Queries for an AttributeStringValueDO with a specific Handle.
     * Typically used for getting a single DO from the database.
     * <p>
     * If multiple instances are returned, an error is thrown.
     * Use getDOArray to retrieve more than one instance.
     *
     * @param handle the handle to search for
     */
    public void setQueryHandle(String handle)
    throws ObjectIdException {
        // Throws ObjectIdException before any state changes if the handle cannot be parsed.
        setQueryOId(new ObjectId(handle));
    }

    /**
     * Indicates that the expected result should be one object.  If more
     * instances are found, the query runner should throw an error.
     *
     */
    public void requireUniqueInstance() {
        uniqueInstance = true;
        return;
    }

    /**
     * Reset this Query for reuse with other parameters
     */
    public void reset() {
        // A fresh list, so earlier filtering does not carry over. hitDb, user, unique, readSkip
        // and databaseLimit are kept across reset().
        cacheHits = new Vector();
        DOs = null;
        uniqueInstance = false;
        needToRun = true;
        // Clears the where, order and select state built so far.
        builder.reset();
        return;
    }

    /**
     * Return true if the query matches to the exact DO, not just
     * any non-null values.
     */
    private boolean exactFlag(boolean exact) {
        // Returns its argument unchanged.
        if (exact) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by the database manager during query.query(this); the result is kept in a field so
     * runQuery() and selectCount() can read it.
     */
    public ResultSet executeQuery(DBConnection conn) throws SQLException {
        resultSet = builder.executeQuery(conn);
        return resultSet;
    }

    public Object next(ResultSet resultSet) throws SQLException, ObjectIdException {
        // Always throws; rows are read in runQuery() and handed out through getNextDO().
        throw (new ObjectIdException("next() should not be used.  Use getNextDO() instead."));
    }

    /**
     * Converts a user-entered search string into its database match form
     * using this query's wildcard and escape settings.
     */
    public String convertUserSearchValue(String value) {
        // Applies the wildcard, escape, trim and append settings held by the builder.
        return builder.convertUserSearchValue(value);
    }

    /**
     * Returns whether the value contains database wildcard characters.
     */
     public boolean containsWildcards(String value) {
        return builder.containsWildcards(value);
    }

    /**
     * Returns the number of matching objects.  If the query has not run yet,
     * no database limit is set and no User object is given, a count(*) is
     * performed rather than instantiate all the objects and count them.
     *
     * @return count of objects matching query
     */
    public int getCount()
    throws NonUniqueQueryException, DataObjectException, SQLException,
    DatabaseManagerException {
        // count(*) is accurate only when neither a row limit nor per-row access filtering would
        // change the number of DOs returned.
        if (needToRun && (this.databaseLimit == 0) && (user == null)) {
            return selectCount();
        } else {
            if (needToRun) {
                runQuery();
            }
            // Otherwise the query runs (if needed) and the DOs are counted, so readSkip, limits,
            // unique and access checks are all reflected.
            return DOs.length;
        }
    }

    /**
     * Calls count(*) from the database query using the select clause that
     * is saved when this method is called and then restored.
     *
     * @return number of rows returned from database
     */
    public int selectCount()
    throws SQLException, DatabaseManagerException {
        int count = 0;
        // Saved so the row query can still run after the count; it is restored at the end.
        String currentSelectClause = builder.getSelectClause();
        // The alias is quoted so the column can be read back by the name "counter".
        builder.setSelectClause(" count(*) as \"counter\" ");

        DBQuery query = null;
        try {
            query = DODS.getDatabaseManager().createQuery();
            query.query(this);
            // count(*) always returns one row, so next() is not checked.
            resultSet.next();
            count = resultSet.getInt("counter");
        } finally {
            try {
                if (null != resultSet) {
                    resultSet.close();
                }
            } finally {
                if (null != query) {
                    query.release();
                }
                builder.close();
                resultSet = null;
                // Restored last, even if a step above throws.
                builder.setSelectClause(currentSelectClause);
            }
        }

        return count;
    }



    /**
     *  Adds a criteria to this query based on the ATTRIBUTEDEFINITIONOID attribute of the ATTRIBUTESTRINGVALUE table
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value, String op)
    throws DataObjectException, QueryException {

        // special operators:  x, X, U, u, which match anything
        // <, >, =, >=, <=, <>: wipe out any that do not match the comparison
        // %xx%, _x: wipe out any that do not contain, begin with, end with, resp.
        if (op.equals("x") || op.equals("X") || op.equals("U") || op.equals("u")) {
            // These operators match every row, so the cache cannot narrow the result and the
            // database must be used.
            hitDb = true;
        } else {
            AttributeStringValueDO attrib;
            // Filtering runs only while hitDb is false; once set, the cache is ignored and left as
            // it is.
            for (int index = 0;
                    (index < cacheHits.size()) && !hitDb;
                    index++) {
                attrib = (AttributeStringValueDO) cacheHits.elementAt(index);
                if (null != attrib) {
                    AttributeDefinitionDO checkValue = attrib.getATTRIBUTEDEFINITIONOID();
                    // use QueryBuilder static comparison tool so code is consistent
                    if (!QueryBuilder.compare(checkValue, value, op)) {
                        // Steps back after removal so the element shifted into this slot is also
                        // tested.
                        cacheHits.removeElementAt(index--);
                    }
                }
            }
        }

        // Added to the where clause in every case, so the database path applies the same
        // criterion.
        builder.addWhere(AttributeStringValueDO.ATTRIBUTEDEFINITIONOID, value, op);
    }

    /**
     *  Adds a criteria to this query based on the ATTRIBUTEDEFINITIONOID attribute of the ATTRIBUTESTRINGVALUE table
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value, boolean exact)
    throws DataObjectException, QueryException {
        String op = "=";
        if (!exact) {
            // A non-exact match is turned into a contains match.
            op = "%x%";
        }

        setQueryATTRIBUTEDEFINITIONOID(value, op);
    }

    /**
     *  Adds a criteria to this query based on the ATTRIBUTEDEFINITIONOID attribute of the ATTRIBUTESTRINGVALUE table
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value)
    throws DataObjectException, QueryException {
        setQueryATTRIBUTEDEFINITIONOID(value, true);
    }

    /**
     *  Adds an order by Clause for ASC or DESC on the Foreign Key
     */
    public void addOrderByATTRIBUTEDEFINITIONOID(boolean ascending) {
        // An order cannot be applied to cached hits, so the database must be used.
        hitDb = true;
        String direction = "ASC";
        if (!ascending) {
            direction = "DESC";
        }
        builder.addOrderByColumn ("ATTRIBUTEDEFINITIONOID", direction);
    }

    /**
     *  Adds an order by Clause for ASC on the Foreign Key
     */
    public void addOrderByATTRIBUTEDEFINITIONOID() {
        builder.addOrderByColumn ("ATTRIBUTEDEFINITIONOID", "ASC");
    }

    /**
     *  Adds a criteria to this query based on the ATTRIBUTEDEFINITIONOID attribute of the ATTRIBUTESTRINGVALUE table and
     *  performs the check for query access for that attribute
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value, boolean exact, User user)
    throws DataObjectException, QueryException, AccessException {
        String op = "=";
        if (!exact) {
            op = "%x%";
        }

        // The access check uses the same operator that is then applied, so access is granted for
        // the comparison that actually runs.
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(value, op, user);
        setQueryATTRIBUTEDEFINITIONOID(value, op);
    }

    /**
     *  Adds a criteria to this query based on the ATTRIBUTEDEFINITIONOID attribute of the ATTRIBUTESTRINGVALUE table and
     *  performs the check for query access for that attribute
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value, User user)
    throws DataObjectException, QueryException, AccessException {
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(value, "=", user);
        setQueryATTRIBUTEDEFINITIONOID(value);
    }

    /**
     *  Adds a criteria to this query based on the ATTRIBUTEDEFINITIONOID attribute of the ATTRIBUTESTRINGVALUE table and
     *  performs the check for query access for that attribute
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value, String op, User user)
    throws DataObjectException, QueryException, AccessException {
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(value, op, user);
        setQueryATTRIBUTEDEFINITIONOID(value, op);
    }

    /**
     * Checks if the User has the query attribute access for the ATTRIBUTEDEFINITIONOID attribute of the AttributeStringValueDO DO object
     *
     * @param user The User to check access with
     * @param value The AttributeDefinitionDO object to check access with
     * @exception AccessException is thrown if check fails
     */
    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO value, boolean exact, User user)
    throws AccessException {
        String op = "=";
        if (!exact) {
            op = "%x%";
        }

        // The exact flag is turned into the same operator the matching setter would use, so the
        // check agrees with the criterion added.
        if (!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(value, op, user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeStringValueDO", "ATTRIBUTEDEFINITIONOID", null, null, null, op);
        }
    }

    /**
     * Checks if the User has the query attribute access for the ATTRIBUTEDEFINITIONOID attribute of the AttributeStringValueDO DO object
     *
     * @param user The User to check access with
     * @param value The AttributeDefinitionDO object to check access with
     * @exception AccessException is thrown if check fails
     */
    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO value, String op, User user)
    throws AccessException {
        if (!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(value, op, user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeStringValueDO", "ATTRIBUTEDEFINITIONOID", null, null, null, op);
        }
    }

    /**
     * Checks if the User has the query attribute access for the ATTRIBUTEDEFINITIONOID attribute of the AttributeStringValueDO DO object
     *
     * @param user The User to check access with
     * @param value The AttributeDefinitionDO object to check access with
     * @exception AccessException is thrown if check fails
     */
    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO value, User user)
    throws AccessException {
        if (!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(value, "=", user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeStringValueDO", "ATTRIBUTEDEFINITIONOID", null, null, null, "=");
        }
    }

    /**
     * Checks if the User has the query attribute access for the ATTRIBUTEDEFINITIONOID attribute of the AttributeStringValueDO DO object. This method can be used to check if the
     * assert method will throw an exception or not.
     *
     * @param user The User to check access with
     * @param value The AttributeDefinitionDO object to check access with
     * @exception AccessEvalException if an error occurs with the call to User.hasQueryAttrAccess
     */
    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO value, boolean exact, User user)
    throws AccessEvalException {
        String op = "=";
        if (!exact) {
            op = "%x%";
        }

        // A null user throws NullPointerException here instead of returning false.
        return (user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeStringValueDO",
            "org.veltaza.util.genericstore.data.AttributeStringValueDO:ATTRIBUTEDEFINITIONOID", value, op));
    }

    /**
     * Checks if the User has the query attribute access for the ATTRIBUTEDEFINITIONOID attribute of the AttributeStringValueDO DO object. This method can be used to check if the
     * assert method will throw an exception or not.
     *
     * @param user The User to check access with
     * @param value The AttributeDefinitionDO object to check access with
     * @exception AccessEvalException if an error occurs with the call to User.hasQueryAttrAccess
     */
    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO value, String op, User user)
    throws AccessEvalException {
        return (user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeStringValueDO",
            "org.veltaza.util.genericstore.data.AttributeStringValueDO:ATTRIBUTEDEFINITIONOID", value, op));
    }

    /**
     * Checks if the User has the query attribute access for the ATTRIBUTEDEFINITIONOID attribute of the AttributeStringValueDO DO object. This method can be used to check if the
     * assert method will throw an exception or not.
     *
     * @param user The User to check access with
     * @param value The AttributeDefinitionDO object to check access with
     * @exception AccessEvalException if an error occurs with the call to User.hasQueryAttrAccess
     */
    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO value, User user)
    throws AccessEvalException {
        return (user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeStringValueDO",
            "org.veltaza.util.genericstore.data.AttributeStringValueDO:ATTRIBUTEDEFINITIONOID", value, "="));
    }


    /**
     *  Adds a criteria to this query based on the STRINGVALUE attribute of the ATTRIBUTESTRINGVALUE table
     */
    public void setQuerySTRINGVALUE(String value, String op)
    throws DataObjectException, QueryException {

        // special operators:  x, X, U, u, which match anything
        // <, >, =, >=, <=, <>: wipe out any that do not match the comparison
        // %xx%, _x: wipe out any that do not contain, begin with, end with, resp.
        if (op.equals("x") || op.equals("X") || op.equals("U") || op.equals("u")) {
            // These operators match every row, so the database is used instead of the cache.
            hitDb = true;
        } else {
            AttributeStringValueDO attrib;
            // Cached values are only filtered while hitDb is false.
            for (int index = 0;
                    (index < cacheHits.size()) && !hitDb;
                    index++) {
                attrib = (AttributeStringValueDO) cacheHits.elementAt(index);
                if (null != attrib) {
                    String checkValue = attrib.getSTRINGVALUE();
                    // use QueryBuilder static comparison tool so code is consistent
                    if (!QueryBuilder.compare(checkValue, value, op)) {
                        // Steps back after removal so no element is skipped.
                        cacheHits.removeElementAt(index--);
                    }
                }
            }
        }

        // Always added, so a later database run applies the same filter.
        builder.addWhere(AttributeStringValueDO.STRINGVALUE, value, op);
    }

    /**
     *  Adds a criteria to this query based on the STRINGVALUE attribute of the ATTRIBUTESTRINGVALUE table
     */
    public void setQuerySTRINGVALUE(String value, boolean exact)
    throws DataObjectException, QueryException {
        String op = "=";
        if (!exact) {
            op = "%x%";
        }

        setQuerySTRINGVALUE(value, op);
    }

    /**
     *  Adds a criteria to this query based on the STRINGVALUE attribute of the ATTRIBUTESTRINGVALUE table
     */
    public void setQuerySTRINGVALUE(String value)
    throws DataObjectException, QueryException {
        setQuerySTRINGVALUE(value, true);
    }

    /**
     *  Adds an order by Clause for ASC or DESC on the STRINGVALUE
     */
    public void addOrderBySTRINGVALUE(boolean ascending) {
        // Ordering cannot be applied to the cache, so the database is used.
        hitDb = true;
        String direction = "ASC";
        if (!ascending) {
            direction = "DESC";
        }
        builder.addOrderByColumn ("STRINGVALUE", direction);
    }

    /**
     *  Adds an order by Clause for ASC on the STRINGVALUE
     */
    public void addOrderBySTRINGVALUE() {
        builder.addOrderByColumn ("STRINGVALUE", "ASC");
    }

    /**
     *  Adds a criteria to this query based on the STRINGVALUE attribute of the ATTRIBUTESTRINGVALUE table and
     *  performs the check for query access for that attribute
     */
    public void setQuerySTRINGVALUE(String value, boolean exact, User user)
    throws DataObjectException, QueryException, AccessException {
        String op = "=";
        if (!exact) {
            op = "%x%";
        }

        // The check uses the same operator that the criterion applies.
        assertQueryAttrSTRINGVALUEAccess(value, op, user);
        setQuerySTRINGVALUE(value, op);
    }

    /**
     *  Adds a criteria to this query based on the STRINGVALUE attribute of the ATTRIBUTESTRINGVALUE table and
     *  performs the check for query access for that attribute
     */
    public void setQuerySTRINGVALUE(String value, User user)
    throws DataObjectException, QueryException, AccessException {
        assertQueryAttrSTRINGVALUEAccess(value, "=", user);
        setQuerySTRINGVALUE(value);
    }

    /**
     *  Adds a criteria to this query based on the STRINGVALUE attribute of the ATTRIBUTESTRINGVALUE table and
     *  performs the check for query access for that attribute
     */
    public void setQuerySTRINGVALUE(String value, String op, User user)
    throws DataObjectException, QueryException, AccessException {
        assertQueryAttrSTRINGVALUEAccess(value, op, user);
        setQuerySTRINGVALUE(value, op);
    }

    /**
     * Checks if the User has the query attribute access for the STRINGVALUE attribute of the AttributeStringValueDO DO object
     *
     * @param user The User to check access with
     * @param value The String object to check access with
     * @exception AccessException is thrown if check fails
     */
    public void assertQueryAttrSTRINGVALUEAccess(String value, boolean exact, User user)
    throws AccessException {
        String op = "=";
        if (!exact) {
            op = "%x%";
        }

        if (!hasQueryAttrSTRINGVALUEAccess(value, op, user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeStringValueDO", "STRINGVALUE", null, null, null, op);
        }
    }

    /**
     * Checks if the User has the query attribute access for the STRINGVALUE attribute of the AttributeStringValueDO DO object
     *
     * @param user The User to check access with
     * @param value The String object to check access with
     * @exception AccessException is thrown if check fails
     */
    public void assertQueryAttrSTRINGVALUEAccess(String value, String op, User user)
    throws AccessException {
        if (!hasQueryAttrSTRINGVALUEAccess(value, op, user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeStringValueDO", "STRINGVALUE", null, null, null, op);
        }
    }

    /**
     * Checks if the User has the query attribute access for the STRINGVALUE attribute of the AttributeStringValueDO DO object
     *
     * @param user The User to check access with
     * @param value The String object to check access with
     * @exception AccessException is thrown if check fails
     */
    public void assertQueryAttrSTRINGVALUEAccess(String value, User user)
    throws AccessException {
        if (!hasQueryAttrSTRINGVALUEAccess(value, "=", user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeStringValueDO", "STRINGVALUE", null, null, null, "=");
        }
    }

    /**
     * Checks if the User has the query attribute access for the STRINGVALUE attribute of the AttributeStringValueDO DO object. This method can be used to check if the
     * assert method will throw an exception or not.
     *
     * @param user The User to check access with
     * @param value The String object to check access with
     * @exception AccessEvalException if an error occurs with the call to User.hasQueryAttrAccess
     */
    public boolean hasQueryAttrSTRINGVALUEAccess(String value, boolean exact, User user)
    throws AccessEvalException {
        String op = "=";
        if (!exact) {
            op = "%x%";
        }

        return (user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeStringValueDO",
            "org.veltaza.util.genericstore.data.AttributeStringValueDO:STRINGVALUE", value, op));
    }

    /**
     * Checks if the User has the query attribute access for the STRINGVALUE attribute of the AttributeStringValueDO DO object. This method can be used to check if the
     * assert method will throw an exception or not.
     *
     * @param user The User to check access with
     * @param value The String object to check access with
     * @exception AccessEvalException if an error occurs with the call to User.hasQueryAttrAccess
     */
    public boolean hasQueryAttrSTRINGVALUEAccess(String value, String op, User user)
    throws AccessEvalException {
        return (user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeStringValueDO",
            "org.veltaza.util.genericstore.data.AttributeStringValueDO:STRINGVALUE", value, op));
    }

    /**
     * Checks if the User has the query attribute access for the STRINGVALUE attribute of the AttributeStringValueDO DO object. This method can be used to check if the
     * assert method will throw an exception or not.
     *
     * @param user The User to check access with
     * @param value The String object to check access with
     * @exception AccessEvalException if an error occurs with the call to User.hasQueryAttrAccess
     */
    public boolean hasQueryAttrSTRINGVALUEAccess(String value, User user)
    throws AccessEvalException {
        return (user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeStringValueDO",
            "org.veltaza.util.genericstore.data.AttributeStringValueDO:STRINGVALUE", value, "="));
    }

    /**
     *  Performs a fuzzy search based on the STRINGVALUE attribute of the ATTRIBUTESTRINGVALUE table using the
     *  wildcard and escape characters contained in the user-entered string, as set
     *  by the user string methods of this class.
     */
    public void setUserMatchSTRINGVALUE(String value)
    throws DataObjectException, QueryException {

        // call setDBMatch.. using converted string value
        setDBMatchSTRINGVALUE(convertUserSearchValue(value));
    }

    /**
     *  Performs a fuzzy search based on the STRINGVALUE attribute of the ATTRIBUTESTRINGVALUE table using the
     *  wildcard and escape characters contained in the user-entered string, as set
     *  by the user string methods of this class, and performs the check for query access
     *  for that attribute
     */
    public void setUserMatchSTRINGVALUE(String value, User user)
    throws DataObjectException, QueryException, AccessException {

        // call setDBMatch.. using converted string value, but allow for access check
        setDBMatchSTRINGVALUE(convertUserSearchValue(value), user);
    }

    /**
     *  Performs a fuzzy search based on the STRINGVALUE attribute of the ATTRIBUTESTRINGVALUE table.  Assumes
     *  % and _ are special characters. All other characters, including spaces,
     *  must match exactly.
     */
    public void setDBMatchSTRINGVALUE(String value)
    throws DataObjectException, QueryException {

        // if there are no % or _ operators and getUserAppendWildcard is false,
        //  then set exact value
        if (!containsWildcards(value) && !builder.getUserStringAppendWildcard()) {
            // No wildcards and no appended wildcard make this an exact comparison, which can still
            // filter cacheHits.
            setQuerySTRINGVALUE(value, "=");
        } else {
            // A LIKE match cannot be checked against cached values, so only the database is used.
            builder.addMatchClause(AttributeStringValueDO.STRINGVALUE, value);
            hitDb = true;
        }
    }

    /**
     *  Performs a fuzzy search based on the STRINGVALUE attribute of the ATTRIBUTESTRINGVALUE table.  Assumes
     *  % and _ are special characters. All other characters, including spaces,
     *  must match exactly.  Also performs check to see if user has
     *  query attribute access for the STRINGVALUE attribute.
     */
    public void setDBMatchSTRINGVALUE(String value, User user)
    throws DataObjectException, QueryException, AccessException {

        // the access check is exact only if there are no % or _ operators
        //  and getUserAppendWildcard is false
        assertQueryAttrSTRINGVALUEAccess(value, !(containsWildcards(value) ||
            builder.getUserStringAppendWildcard()), user);
        // The access check above used the exact flag for the same condition that selects "=" or
        // LIKE here.
        setDBMatchSTRINGVALUE(value);
    }



    /**
     *  Adds a criteria to this query based on the GENERICOBJECTOID attribute of the ATTRIBUTESTRINGVALUE table
     */
    public void setQueryGENERICOBJECTOID(GenericObjectDO value, String op)
    throws DataObjectException, QueryException {

        // special operators:  x, X, U, u, which match anything
        // <, >, =, >=, <=, <>: wipe out any that do not match the comparison
        // %xx%, _x: wipe out any that do not contain, begin with, end with, resp.
        if (op.equals("x") || op.equals("X") || op.equals("U") || op.equals("u")) {
            // These operators match every row, so the database is used instead of the cache.
            hitDb = true;
        } else {
            AttributeStringValueDO attrib;
            for (int index = 0;
                    (index < cacheHits.size()) && !hitDb;
                    index++) {
                attrib = (AttributeStringValueDO) cacheHits.elementAt(index);
                if (null != attrib) {
                    GenericObjectDO checkValue = attrib.getGENERICOBJECTOID();
                    // use QueryBuilder static comparison tool so code is consistent
                    if (!QueryBuilder.compare(checkValue, value, op)) {
                        // Steps back after removal so the shifted element is tested.
                        cacheHits.removeElementAt(index--);
                    }
                }
            }
        }

        // Always added to the where clause for the database path.
        builder.addWhere(AttributeStringValueDO.GENERICOBJECTOID, value, op);
    }

    /**
     *  Adds a criteria to this query based on the GENERICOBJECTOID attribute of the ATTRIBUTESTRINGVALUE table
     */
    public void setQueryGENERICOBJECTOID(GenericObjectDO value, boolean exact)
    throws DataObjectException, QueryException {
        String op = "=";
        if (!exact) {
            op = "%x%";
        }

        setQueryGENERICOBJECTOID(value, op);
    }

    /**
     *  Adds a criteria to this query based on the GENERICOBJECTOID attribute of the ATTRIBUTESTRINGVALUE table
     */
    public void setQueryGENERICOBJECTOID(GenericObjectDO value)
    throws DataObjectException, QueryException {
        setQueryGENERICOBJECTOID(value, true);
    }

    /**
     *  Adds an order by Clause for ASC or DESC on the Foreign Key
     */
    public void addOrderByGENERICOBJECTOID(boolean ascending) {
        // Ordering cannot be applied to the cache, so the database is used.
        hitDb = true;
        String direction = "ASC";
        if (!ascending) {
            direction = "DESC";
        }
        builder.addOrderByColumn ("GENERICOBJECTOID", direction);
    }

    /**
     *  Adds an order by Clause for ASC on the Foreign Key
     */
    public void addOrderByGENERICOBJECTOID() {
        builder.addOrderByColumn ("GENERICOBJECTOID", "ASC");
    }

    /**
     *  Adds a criteria to this query based on the GENERICOBJECTOID attribute of the ATTRIBUTESTRINGVALUE table and
     *  performs the check for query access for that attribute
     */
    public void setQueryGENERICOBJECTOID(GenericObjectDO value, boolean exact, User user)
    throws DataObjectException, QueryException, AccessException {
        String op = "=";
        if (!exact) {
            op = "%x%";
        }

        // The check uses the same operator that the criterion applies.
        assertQueryAttrGENERICOBJECTOIDAccess(value, op, user);
        setQueryGENERICOBJECTOID(value, op);
    }

    /**
     *  Adds a criteria to this query based on the GENERICOBJECTOID attribute of the ATTRIBUTESTRINGVALUE table and
     *  performs the check for query access for that attribute
     */
    public void setQueryGENERICOBJECTOID(GenericObjectDO value, User user)
    throws DataObjectException, QueryException, AccessException {
        assertQueryAttrGENERICOBJECTOIDAccess(value, "=", user);
        setQueryGENERICOBJECTOID(value);
    }

    /**
     *  Adds a criteria to this query based on the GENERICOBJECTOID attribute of the ATTRIBUTESTRINGVALUE table and
     *  performs the check for query access for that attribute
     */
    public void setQueryGENERICOBJECTOID(GenericObjectDO value, String op, User user)
    throws DataObjectException, QueryException, AccessException {
        assertQueryAttrGENERICOBJECTOIDAccess(value, op, user);
        setQueryGENERICOBJECTOID(value, op);
    }

    /**
     * Checks if the User has the query attribute access for the GENERICOBJECTOID attribute of the AttributeStringValueDO DO object
     *
     * @param user The User to check access with
     * @param value The GenericObjectDO object to check access with
     * @exception AccessException is thrown if check fails
     */
    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO value, boolean exact, User user)
    throws AccessException {
        String op = "=";
        if (!exact) {
            op = "%x%";
        }

        if (!hasQueryAttrGENERICOBJECTOIDAccess(value, op, user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeStringValueDO", "GENERICOBJECTOID", null, null, null, op);
        }
    }

    /**
     * Checks if the User has the query attribute access for the GENERICOBJECTOID attribute of the AttributeStringValueDO DO object
     *
     * @param user The User to check access with
     * @param value The GenericObjectDO object to check access with
     * @exception AccessException is thrown if check fails
     */
    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO value, String op, User user)
    throws AccessException {
        if (!hasQueryAttrGENERICOBJECTOIDAccess(value, op, user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeStringValueDO", "GENERICOBJECTOID", null, null, null, op);
        }
    }

    /**
     * Checks if the User has the query attribute access for the GENERICOBJECTOID attribute of the AttributeStringValueDO DO object
     *
     * @param user The User to check access with
     * @param value The GenericObjectDO object to check access with
     * @exception AccessException is thrown if check fails
     */
    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO value, User user)
    throws AccessException {
        if (!hasQueryAttrGENERICOBJECTOIDAccess(value, "=", user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeStringValueDO", "GENERICOBJECTOID", null, null, null, "=");
        }
    }

    /**
     * Checks if the User has the query attribute access for the GENERICOBJECTOID attribute of the AttributeStringValueDO DO object. This method can be used to check if the
     * assert method will throw an exception or not.
     *
     * @param user The User to check access with
     * @param value The GenericObjectDO object to check access with
     * @exception AccessEvalException if an error occurs with the call to User.hasQueryAttrAccess
     */
    public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO value, boolean exact, User user)
    throws AccessEvalException {
        String op = "=";
        if (!exact) {
            op = "%x%";
        }

        return (user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeStringValueDO",
            "org.veltaza.util.genericstore.data.AttributeStringValueDO:GENERICOBJECTOID", value, op));
    }

    /**
     * Checks if the User has the query attribute access for the GENERICOBJECTOID attribute of the AttributeStringValueDO DO object. This method can be used to check if the
     * assert method will throw an exception or not.
     *
     * @param user The User to check access with
     * @param value The GenericObjectDO object to check access with
     * @exception AccessEvalException if an error occurs with the call to User.hasQueryAttrAccess
     */
    public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO value, String op, User user)
    throws AccessEvalException {
        return (user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeStringValueDO",
            "org.veltaza.util.genericstore.data.AttributeStringValueDO:GENERICOBJECTOID", value, op));
    }

    /**
     * Checks if the User has the query attribute access for the GENERICOBJECTOID attribute of the AttributeStringValueDO DO object. This method can be used to check if the
     * assert method will throw an exception or not.
     *
     * @param user The User to check access with
     * @param value The GenericObjectDO object to check access with
     * @exception AccessEvalException if an error occurs with the call to User.hasQueryAttrAccess
     */
    public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO value, User user)
    throws AccessEvalException {
        return (user.hasQueryAttrAccess(
            "org.veltaza.util.genericstore.data.AttributeStringValueDO",
            "org.veltaza.util.genericstore.data.AttributeStringValueDO:GENERICOBJECTOID", value, "="));
    }




    public QueryBuilder getQueryBuilder() {
        // The caller may change the SQL directly, which the cache cannot follow, so the next run
        // uses the database.
        hitDatabase();
        return builder;
    }

    public void or() {
        // Combined or grouped conditions are not filtered against cacheHits, so the database is
        // used.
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
