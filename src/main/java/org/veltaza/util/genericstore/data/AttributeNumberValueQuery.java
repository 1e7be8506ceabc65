/*
 * Builds and runs SQL queries over the ATTRIBUTENUMBERVALUE table and returns the matching rows as
 * AttributeNumberValueDO objects. Callers add conditions through the setQuery methods,
 * or/openParen/closeParen and the addOrderBy methods, which all append to one shared QueryBuilder.
 * They then read results through getDOArray, getNextDO or getCount; the first of these runs the
 * query once, and later calls reuse the stored array until reset() is called. runQuery lets a
 * given User narrow the query and checks access on each row, drops the first readSkip accepted
 * rows, can merge rows that share a handle, and caps the result at databaseLimit, flagging when
 * more rows were available. Condition setters also filter a vector of cached objects, which stands
 * in for the database only while hitDb is false; operators the cache does not apply, ORs,
 * parentheses, directed ordering and direct builder access set hitDb.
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

import java.math.BigDecimal;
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
 * Implements the DODS Query contract: DBQuery.query(this) calls back executeQuery, and rows are
 * then read from the stored result set directly rather than through next().
 */
public class AttributeNumberValueQuery implements Query {

    /**
     * Accumulates the WHERE, ORDER BY and row-limit settings of this query; selectCount swaps its
     * select clause only for the length of a count.
     */
    private QueryBuilder builder;
    /**
     * Last result set produced by executeQuery; runQuery and selectCount read rows from it after
     * query.query(this) returns.
     */
    private ResultSet resultSet = null;
    /**
     * Set by setQueryOId and cleared by reset(); when true, runQuery checks rows with
     * hasDOGetAccess instead of hasQueryFindAccess and rejects a result holding more than one
     * object.
     */
    private boolean uniqueInstance = false;

    /**
     * Result of the last run; null after reset() until a run completes, and left as it was if a
     * run throws.
     */
    private AttributeNumberValueDO[] DOs = null;
    /**
     * Cursor of getNextDO into DOs; runQuery sets it to -1 while running and to 0 once DOs is
     * filled.
     */
    private int arrayIndex = -1;

    /**
     * runQuery clears this before doing any work, so a run that throws is not repeated by later
     * reads until reset() sets it again.
     */
    private boolean needToRun = true;
    /**
     * Objects matching the conditions so far, returned instead of a database run while hitDb is
     * false; each condition setter removes entries failing its test, so the vector holds the AND
     * of all conditions.
     */
    private Vector cacheHits = null;

    /**
     * When non-null, runQuery lets the user restrict the query, checks access on every row and
     * does not cap the SQL row count; getCount then runs the full query instead of a SQL count.
     */
    private User user = null;
    /**
     * When true and the cache is empty, runQuery goes to the database even if hitDb is false.
     */
    private boolean partialCache = false;
    /**
     * Chooses between running SQL and answering from cacheHits; reset() leaves it unchanged.
     */
    private boolean hitDb = true;
    /**
     * When true, runQuery keeps only the first accepted row for each handle.
     */
    private boolean unique = false;
    /**
     * Number of accepted rows dropped from the front of the result; counted after access checks in
     * the database branch and used as a start index into cacheHits in the cache branch.
     */
    private int readSkip = 0;
    /**
     * Maximum number of objects runQuery keeps; 0 means no limit.
     */
    private int databaseLimit = 0;
    /**
     * Set by runQuery when exactly databaseLimit objects were kept and at least one more row
     * followed.
     */
    private boolean databaseLimitExceeded = false;

    /**
     * Creates a query without a user, so runQuery performs no access checks and may cap the SQL
     * row count.
     */
    public AttributeNumberValueQuery() {
        // Selects every column of ATTRIBUTENUMBERVALUE; selectCount replaces this select clause
        // only while counting.
        builder = new QueryBuilder("ATTRIBUTENUMBERVALUE", "ATTRIBUTENUMBERVALUE.*");
        // A failure to set the vendor is only printed, and construction goes on with the remaining
        // settings.
        try {
            builder.setDatabaseVendor("MSQL");
        } catch (Exception vendorException) {
            System.out.println("Database vendor error");
        }
        // User search values use * and ? as wildcards with § as escape, and the builder matches
        // with SQL LIKE using % and _ escaped by §; no trailing wildcard is appended and values
        // are not trimmed.
        builder.setStringMatchDetails("LIKE", "%", "_", "§", "§", "ESCAPE '§'");
        builder.setUserStringWildcard("*");
        builder.setUserStringSingleWildcard("?");
        builder.setUserStringSingleWildcardEscape("§");
        builder.setUserStringWildcardEscape("§");
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);

        // Starts with an empty cache and no result, so the first read runs the query.
        reset();

    }

    /**
     * The access check runs before any state is set, so a refused user gets an AccessException and
     * no query object.
     */
    public AttributeNumberValueQuery(User newUser) throws AccessException {

        assertQueryAccess(newUser);
        builder = new QueryBuilder("ATTRIBUTENUMBERVALUE", "ATTRIBUTENUMBERVALUE.*");
        try {
            builder.setDatabaseVendor("MSQL");
        } catch (Exception vendorException) {
            System.out.println("Database vendor error");
        }
        builder.setStringMatchDetails("LIKE", "%", "_", "§", "§", "ESCAPE '§'");
        builder.setUserStringWildcard("*");
        builder.setUserStringSingleWildcard("?");
        builder.setUserStringSingleWildcardEscape("§");
        builder.setUserStringWildcardEscape("§");
        builder.setUserStringAppendWildcard(false);
        builder.setUserStringTrim(false);
        // Keeping the user makes runQuery call restrictQuery and check access on each row, and
        // turns off the SQL row cap.
        user = newUser;
        hitDb = true;
        reset();

    }

    /**
     * Throws AccessRightException naming this query class and the Query action when hasQueryAccess
     * returns false.
     */
    public static void assertQueryAccess(User user)
            throws AccessException {
        if (!hasQueryAccess(user)) {
            throw new AccessRightException("No access !", user, "Query", null,
                    "AttributeNumberValueQuery", null, null, null, null, null);
        }
    }

    /**
     * Asks the user whether AttributeNumberValueDO may be queried, naming the type by its fully
     * qualified class name.
     */
    public static boolean hasQueryAccess(User user)
            throws AccessEvalException {
        return user.hasQueryAccess("org.veltaza.util.genericstore.data.AttributeNumberValueDO");
    }

    public User getUser() {
        return user;
    }

    public void setUnique(boolean unq) {
        unique = unq;
    }

    public boolean getUnique() {
        return unique;
    }

    /**
     * Takes effect on the next run; reset() keeps the value.
     */
    public void setReadSkip(int skip) {
        readSkip = skip;
    }

    public int getReadSkip() {
        return readSkip;
    }

    /**
     * 0 disables the limit; with no user and unique false, runQuery also caps the SQL rows at
     * readSkip + limit + 1.
     */
    public void setDatabaseLimit(int limit) {
        databaseLimit = limit;
    }

    public int getDatabaseLimit() {
        return databaseLimit;
    }

    /**
     * Meaningful only after a run; every runQuery clears it before reading.
     */
    public boolean getDatabaseLimitExceeded() {
        return databaseLimitExceeded;
    }

    /**
     * Forces the next run to use SQL instead of the cache.
     */
    public void hitDatabase() {
        hitDb = true;
    }

    /**
     * These setters and getters pass straight through to the builder's user search string
     * settings.
     */
    public void setUserStringWildcard(String userStringSingleWildcard) {
        builder.setUserStringWildcard(userStringSingleWildcard);
    }

    public void setUserStringSingleWildcard(String userStringSingleWildcard) {
        builder.setUserStringSingleWildcard(userStringSingleWildcard);
    }

    public void setUserStringSingleWildcardEscape(String userStringSingleWildcardEscape) {
        builder.setUserStringSingleWildcardEscape(userStringSingleWildcardEscape);
    }

    public void setUserStringWildcardEscape(String userStringWildcardEscape) {
        builder.setUserStringWildcardEscape(userStringWildcardEscape);
    }

    public void setUserStringAppendWildcard(boolean userStringAppendWildcard) {
        builder.setUserStringAppendWildcard(userStringAppendWildcard);
    }

    public void setUserStringTrim(boolean userStringTrim) {
        builder.setUserStringTrim(userStringTrim);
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

    /**
     * Runs the query once and fills DOs, either from SQL rows read through the stored result set
     * or from cacheHits, applying access checks, readSkip, handle merging and databaseLimit on the
     * way.
     */
    private void runQuery()
            throws DataObjectException, NonUniqueQueryException {
        // The flag and cursor are reset before any work, so a run after reset() starts clean and a
        // failed run is not retried automatically.
        needToRun = false;
        databaseLimitExceeded = false;
        arrayIndex = -1;
        DBQuery query = null;
        try {
            // An empty partial cache cannot answer the query, so the database is used.
            if (partialCache && 0 == cacheHits.size()) {
                hitDb = true;
            }

            Vector allObjects;
            if (hitDb) {

                // begin access control
                try {
                    // restrictQuery receives this query so the user can narrow it before the SQL
                    // is built; errors evaluating it end the run as a DataObjectException.
                    if (user != null) {
                        user.restrictQuery(this);
                    }

                } catch (AccessEvalException aex) {
                    throw new DataObjectException("AccessException in restrictQuery", aex);
                }
                // end access control

                query = DODS.getDatabaseManager().createQuery();

                // begin database limit
                if (user == null && databaseLimit != 0 && unique == false) {
                    // The skipped rows and one extra row beyond the limit are requested so that
                    // overflow can be detected. For example, no skip and a limit of 10 ask for 11 rows; 10 are kept and the
                    // 11th sets databaseLimitExceeded. The cap is set only without a user and
                    // without unique, because then every row fetched is kept. Access checks and
                    // duplicate handles can drop rows, so a row cap there would return too few.
                    setMaxRows(readSkip + databaseLimit + 1);
                }

                // Runs the SQL; executeQuery is called back and stores the rows in resultSet.
                query.query(this);
                allObjects = new Vector();

                // Holds the result of the last next() call; it stays true only when a loop leaves
                // through the limit break, which is how overflow is detected afterwards.
                boolean hasMoreRows = false;
                // skipped counts accepted rows dropped for readSkip; once it reaches readSkip,
                // every later accepted row (in the unique branch, every later new handle) is kept.
                int skipped = 0;
                int count = 0;
                if (unique == false) {
                    while (hasMoreRows = resultSet.next()) {

                        // Reached only after next() has already returned a row, so breaking here
                        // leaves hasMoreRows true; with a limit of 10 and 11 rows, the 11th row
                        // triggers the break and marks the limit as exceeded.
                        if (databaseLimit != 0 && allObjects.size() >= databaseLimit) {
                            break;
                        }

                        // begin access control
                        if (user != null) {
                            // With a user, the object is built first because access is decided per
                            // object.
                            AttributeNumberValueDO aDO =
                                    AttributeNumberValueDO.createExisting(resultSet);

                            try {
                                // A single-object lookup needs get access and a general search
                                // needs find access; rows failing the check are neither kept nor
                                // counted toward readSkip.
                                if (uniqueInstance) {
                                    if (aDO.hasDOGetAccess(user)) {
                                        // Example: readSkip 2 and accessible rows A, B, C keep
                                        // only C.
                                        if (skipped >= readSkip) {
                                            allObjects.addElement(aDO);
                                        } else {
                                            skipped += 1;
                                        }
                                    }
                                } else {
                                    if (aDO.hasQueryFindAccess(user)) {
                                        if (skipped >= readSkip) {
                                            allObjects.addElement(aDO);
                                        } else {
                                            skipped += 1;
                                        }
                                    }
                                }

                            } catch (AccessException aex) {
                                // An access evaluation error ends the run; rows already read are
                                // discarded.
                                throw new DataObjectException("AccessException in runQuery()", aex);
                            }
                        } else  // end access control
                        if (skipped >= readSkip) {
                            // Without a user every row is accepted, so readSkip counts raw rows.
                            allObjects.addElement(AttributeNumberValueDO.createExisting(resultSet));
                        } else {
                            skipped += 1;
                        }
                    }

                } else {  // unique case
                    // unique case, whereby if read skip is active, duplicate
                    // handles must not be counted
                    // In other words, if unique object the record is in the request but 
                    // skipped due to read skip, the next object in the resultset for 
                    // which the handle is the same and that has to reach in 
                    // the final request must be checked
                    HashSet theSameObjects = new HashSet(databaseLimit * 2);
                    while ((hasMoreRows = resultSet.next())) {
                        // Same limit break as the non-unique loop, leaving hasMoreRows true when a
                        // further row exists.
                        if (databaseLimit != 0 && allObjects.size() >= databaseLimit) {
                            break;
                        }
                        // Built before any access check because every branch below needs the
                        // handle for merging.
                        AttributeNumberValueDO aDO =
                                AttributeNumberValueDO.createExisting(resultSet);
                        if (user != null) {

                            try {
                                if (uniqueInstance) {
                                    if (aDO.hasDOGetAccess(user)) {
                                        if (skipped >= readSkip) {
                                            // Only the first kept row for a handle enters the
                                            // result; a later duplicate raises skipped, which is
                                            // already at least readSkip, so nothing more is
                                            // dropped.
                                            if (!theSameObjects.contains(aDO.getHandle())) {
                                                allObjects.addElement(aDO);
                                                theSameObjects.add(aDO.getHandle());
                                            } else {
                                                skipped += 1;
                                            }
                                        } else {
                                            // In the skip phase with a user no object has been
                                            // kept yet, so the set is empty and every accessible
                                            // row counts toward readSkip.
                                            if (!theSameObjects.contains(aDO.getHandle())) {
                                                skipped += 1;
                                            }
                                        }

                                    }
                                } else {
                                    if (aDO.hasQueryFindAccess(user)) {
                                        if (skipped >= readSkip) {
                                            if (!theSameObjects.contains(aDO.getHandle())) {
                                                allObjects.addElement(aDO);
                                                theSameObjects.add(aDO.getHandle());
                                            } else {
                                                skipped += 1;
                                            }
                                        } else {
                                            if (!theSameObjects.contains(aDO.getHandle())) {
                                                skipped += 1;
                                            }
                                        }
                                    }
                                }

                            } catch (AccessException aex) {
                                throw new DataObjectException("AccessException in runQuery()", aex);
                            }
                        } else {  // end access control
                            // Kept rows record their handle so that later rows with the same
                            // handle are dropped.
                            if (skipped >= readSkip) {
                                if (!theSameObjects.contains(aDO.getHandle())) {
                                    allObjects.addElement(aDO);
                                    theSameObjects.add(aDO.getHandle());
                                } else {
                                    skipped += 1;
                                }
                            } else {
                                // Recording a skipped row's handle makes its later duplicates
                                // count as seen: with readSkip 1 and handles A, A, B, the first A
                                // is skipped, the second A is dropped, and only B is kept.
                                if (!theSameObjects.contains(aDO.getHandle())) {
                                    skipped += 1;
                                    theSameObjects.add(aDO.getHandle());
                                }
                            }
                        }
                    }
                }
                // True only when a loop broke at the limit; with databaseLimit 0 the loops end
                // only when next() returns false, so this cannot fire. Closing the result set
                // discards the unread rows.
                if (allObjects.size() == databaseLimit && hasMoreRows) {
                    resultSet.close();
                    databaseLimitExceeded = true;
                }
                // end database limit

            } else { // no need to hit db, information in cache

                // The cache branch applies readSkip by position but no databaseLimit: with 5
                // cached objects and readSkip 2, the objects at positions 2 to 4 are returned.
                if (readSkip < cacheHits.size()) {
                    allObjects = new Vector((cacheHits.subList(readSkip, cacheHits.size())));
                } else {
                    allObjects = new Vector();
                }
            }

            // Checked after skip and limit; a single-object lookup that yields two objects fails
            // here and leaves DOs as it was.
            if (1 < allObjects.size() && uniqueInstance) {
                throw new NonUniqueQueryException("Too many rows returned from database");
            }

            // Copying into an array gives getDOArray and getNextDO a fixed result, and arrayIndex
            // 0 starts the getNextDO cursor.
            DOs = new AttributeNumberValueDO[allObjects.size()];
            for (int q = 0; q < allObjects.size(); q++) {
                DOs[q] = (AttributeNumberValueDO) allObjects.elementAt(q);
            }
            arrayIndex = 0;

        } catch (SQLException sqlException) {
            // SQL errors are wrapped with a message chosen from the SQL state and vendor error
            // code, keeping the original exception as the cause.
            if (null == sqlException.getSQLState()) {
                throw new DataObjectException(
                        "Unknown SQLException", sqlException);
            } else if (sqlException.getSQLState().startsWith("02")
                    && sqlException.getErrorCode() == 100) {
                throw new DataObjectException(
                        "Update or delete DO is out of synch", sqlException);
            } else if (sqlException.getSQLState().equals("S1000")
                    && sqlException.getErrorCode() == -268) {
                throw new DataObjectException(
                        "Integrity constraint violation", sqlException);
            } else {
                throw new DataObjectException(
                        "Data Object Error", sqlException);
            }
        } catch (ObjectIdException oidEx) {
            // Object id and database manager failures are likewise wrapped as DataObjectException.
            throw new DataObjectException("Object ID Error", oidEx);
        } catch (DatabaseManagerException dbEx) {
            throw new DataObjectException("Database connection Error", dbEx);
        } finally {
            // query stays null when the failure came before createQuery, so it is released only if
            // it was created.
            if (null != query) {
                query.release();
            }
        }
    }

    /**
     * Also forces a database run, since the cache cannot apply a row limit.
     */
    public void setMaxRows(int num)
            throws DataObjectException, NonUniqueQueryException {

        hitDb = true;
        builder.setMaxRows(num);
    }

    /**
     * Runs the query on first use and returns the stored array itself, so later calls and
     * getNextDO see the same objects; it is null if the first run after reset() failed.
     */
    public AttributeNumberValueDO[] getDOArray()
            throws DataObjectException, NonUniqueQueryException {
        if (needToRun) {
            runQuery();
        }
        return DOs;
    }

    /**
     * Returns objects in result order, then null once the array is used up or when no result was
     * produced.
     */
    public AttributeNumberValueDO getNextDO()
            throws DataObjectException, NonUniqueQueryException {
        if (needToRun) {
            runQuery();
        }
        if (null == DOs) {
            return null;
        } else if (arrayIndex < DOs.length) {
            return DOs[arrayIndex++];
        } else {
            return null;
        }
    }

    /**
     * Restricts the query to one primary key: the cache keeps only objects whose OId equals the
     * given one, and the query becomes a single-object lookup. A null id changes nothing.
     */
    public void setQueryOId(ObjectId objectId) {
        if (null == objectId) {
            return;
        }
        // Makes runQuery use get access and fail on more than one object.
        requireUniqueInstance();
        for (int i = 0; i < cacheHits.size(); i++) {
            AttributeNumberValueDO q = (AttributeNumberValueDO) cacheHits.elementAt(i);
            if (null != q) {
                boolean removeFromVector = true;
                ObjectId queryObjectId = q.getOId();
                if (null != queryObjectId) {
                    if (queryObjectId.equals(objectId)) {
                        removeFromVector = false;
                    }
                }
                if (removeFromVector) {
                    // Stepping i back keeps the element that moved into slot i from being skipped.
                    cacheHits.removeElementAt(i--);
                }
            }
        }
        // The id is compared as a decimal number against the primary key column.
        builder.addWhere(AttributeNumberValueDO.PrimaryKey,
                objectId.toBigDecimal(), "=");
    }

    public void setQueryHandle(String handle)
            throws ObjectIdException {
        // An ObjectIdException from the ObjectId constructor is passed on and no condition is
        // added.
        setQueryOId(new ObjectId(handle));
    }

    public void requireUniqueInstance() {
        uniqueInstance = true;
    }

    /**
     * Clears conditions, cache, result and the single-object flag so the next read runs again;
     * user, hitDb, unique, readSkip and databaseLimit keep their values.
     */
    public void reset() {
        cacheHits = new Vector();
        DOs = null;
        uniqueInstance = false;
        needToRun = true;
        builder.reset();
    }

    private boolean exactFlag(boolean b) {
        return b;
    }

    /**
     * Called back during query.query(this); storing the result set lets runQuery and selectCount
     * read rows directly.
     */
    public ResultSet executeQuery(DBConnection conn)
            throws SQLException {
        resultSet = builder.executeQuery(conn);
        return resultSet;
    }

    public Object next(ResultSet rs)
            throws SQLException, ObjectIdException {
        // Always throws; rows are read through getNextDO or getDOArray instead.
        throw new ObjectIdException("next() should not be used.  Use getNextDO() instead.");
    }

    public String convertUserSearchValue(String userSearchValue) {
        return builder.convertUserSearchValue(userSearchValue);
    }

    public boolean containsWildcards(String userSearchValue) {
        return builder.containsWildcards(userSearchValue);
    }

    /**
     * Before any run and with no user or limit, counts in SQL; otherwise runs the full query and
     * returns how many objects were kept, so access checks, readSkip and the limit are reflected.
     */
    public int getCount()
            throws NonUniqueQueryException, DataObjectException, SQLException, DatabaseManagerException {

        int returnValue = 0;
        if (needToRun && databaseLimit == 0 && user == null) {
            // selectCount counts matching rows in SQL, without the per-row skip and handle merging
            // that runQuery applies.
            return selectCount();
        } else {
            if (needToRun) {
                runQuery();
            }
            return DOs.length;
        }
    }

    /**
     * Temporarily replaces the select clause with count(*) and reads the single counter value from
     * the first row; needToRun and DOs are not touched.
     */
    public int selectCount()
            throws SQLException, DatabaseManagerException {
        int returnValue = 0;

        String old = builder.getSelectClause();
        builder.setSelectClause(" count(*) as \"counter\" ");

        DBQuery query = null;
        query = DODS.getDatabaseManager().createQuery();
        try {
            query.query(this);
            // A count(*) query without grouping returns exactly one row, so the result of next()
            // is not checked.
            resultSet.next();
            returnValue = resultSet.getInt("counter");
            resultSet.close();
        } finally {
            // Restoring the select clause in finally keeps later runs selecting full rows even if
            // counting fails, and clearing resultSet leaves no stale count rows behind.
            query.release();
            builder.close();
            resultSet = null;
            builder.setSelectClause(old);
        }
        return returnValue;
    }

    /*
     * SQL attribute:	ATTRIBUTEDEFINITIONOID
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value, String operator)
            throws DataObjectException, QueryException {

        // remove elements from cache that don't fit this check
        if (operator.equals("x") || operator.equals("X")
                || operator.equals("U") || operator.equals("u")) {
            // The operators x, X, U and u are not applied to the cache; they force a database run
            // instead.
            hitDb = true;
        } else {
            // Other operators filter the cache only while it may still be used; once hitDb is set
            // the loop does not run and the cache is left as is.
            for (int i = 0; i < cacheHits.size() && !hitDb; i++) {
                AttributeNumberValueDO q = (AttributeNumberValueDO) cacheHits.elementAt(i);
                if (null != q) {
                    boolean removeFromVector = false;
                    // QueryBuilder.compare tests a cached object's value with the same operator as
                    // the SQL condition.
                    if (!QueryBuilder.compare(q.getATTRIBUTEDEFINITIONOID(), value, operator)) {
                        removeFromVector = true;
                    }
                    if (removeFromVector) {
                        // Stepping i back keeps the element that moved into slot i from being
                        // skipped.
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }

        // The condition is always added to the SQL, whether or not the cache was filtered.
        builder.addWhere(AttributeNumberValueDO.ATTRIBUTEDEFINITIONOID,
                value, operator);
    }

    /**
     * like true gives "=" and like false gives "%x%", which is then passed to the operator
     * overload.
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value, boolean like)
            throws DataObjectException, QueryException {
        String qop = "=";
        if (!like) {
            qop = "%x%";
        }
        setQueryATTRIBUTEDEFINITIONOID(value, qop);
    }

    /**
     * Uses "=", through the boolean overload with true.
     */
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value)
            throws DataObjectException, QueryException {
        setQueryATTRIBUTEDEFINITIONOID(value, true);
    }

    /**
     * Ordering cannot be applied to the cached vector, so this overload forces a database run.
     */
    public void addOrderByATTRIBUTEDEFINITIONOID(boolean sortAscending) {
        hitDb = true;
        builder.addOrderByColumn("ATTRIBUTEDEFINITIONOID",
                sortAscending ? "ASC" : "DESC");
    }

    /**
     * Unlike the directed overload, this one leaves hitDb as it is.
     */
    public void addOrderByATTRIBUTEDEFINITIONOID() {
        builder.addOrderByColumn("ATTRIBUTEDEFINITIONOID", "ASC");
    }

    // The following methods are the same as above, but first check the
    // given user's query attribute access.
    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value, boolean like, User user)
            throws DataObjectException, QueryException, AccessException {
        // Maps like to an operator as the overload without a user does, so the check covers the
        // operator that will be added.
        String qop = "=";
        if (!like) {
            qop = "%x%";
        }
        // The check comes first, so a refused user adds no condition and leaves the cache
        // untouched.
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(value, qop, user);
        setQueryATTRIBUTEDEFINITIONOID(value, qop);
    }

    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value, User user)
            throws DataObjectException, QueryException, AccessException {
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(value, "=", user);
        setQueryATTRIBUTEDEFINITIONOID(value);
    }

    public void setQueryATTRIBUTEDEFINITIONOID(AttributeDefinitionDO value, String qop, User user)
            throws DataObjectException, QueryException, AccessException {
        assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(value, qop, user);
        setQueryATTRIBUTEDEFINITIONOID(value, qop);
    }

    /**
     * exact maps to "=" when true and "%x%" when false, as in the setters; the exception carries
     * the refused operator.
     */
    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO addo, boolean exact, User user) throws AccessException {
        String qop = "=";
        if (!exact) {
            qop = "%x%";
        }
        if (!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(addo, qop, user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
                    "AttributeNumberValueDO", "ATTRIBUTEDEFINITIONOID", null, null, null, qop);
        }
    }

    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO addo, String qop, User user) throws AccessException {
        if (!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(addo, qop, user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
                    "AttributeNumberValueDO", "ATTRIBUTEDEFINITIONOID", null, null, null, qop);
        }
    }

    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO addo, User user) throws AccessException {
        if (!hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(addo, "=", user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
                    "AttributeNumberValueDO", "ATTRIBUTEDEFINITIONOID", null, null, null, "=");
        }
    }

    /**
     * Access is asked per attribute, naming it as class name plus column and passing the compared
     * value and operator so the answer can depend on them.
     */
    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO addo, boolean exact, User user) throws AccessEvalException {
        String qop = "=";
        if (!exact) {
            qop = "%x%";
        }
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeNumberValueDO", "org.veltaza.util.genericstore.data.AttributeNumberValueDO:ATTRIBUTEDEFINITIONOID", addo, qop);
    }

    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO addo, String qop, User user) throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeNumberValueDO", "org.veltaza.util.genericstore.data.AttributeNumberValueDO:ATTRIBUTEDEFINITIONOID", addo, qop);
    }

    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(AttributeDefinitionDO addo, User user) throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeNumberValueDO", "org.veltaza.util.genericstore.data.AttributeNumberValueDO:ATTRIBUTEDEFINITIONOID", addo, "=");
    }

    /*
     * SQL attribute:	NUMBERVALUE
     */
    public void setQueryNUMBERVALUE(BigDecimal value, String operator)
            throws DataObjectException, QueryException {

        // remove elements from cache that don't fit this check
        if (operator.equals("x") || operator.equals("X")
                || operator.equals("U") || operator.equals("u")) {
            // These operators skip the cache and force a database run, as for the other
            // attributes.
            hitDb = true;
        } else {
            for (int i = 0; i < cacheHits.size() && !hitDb; i++) {
                AttributeNumberValueDO q = (AttributeNumberValueDO) cacheHits.elementAt(i);
                if (null != q) {
                    boolean removeFromVector = false;
                    // Compares the cached object's number with the requested value using the same
                    // operator as the SQL.
                    if (!QueryBuilder.compare(q.getNUMBERVALUE(), value, operator)) {
                        removeFromVector = true;
                    }
                    if (removeFromVector) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }

        // Added to the SQL in every case, filtered cache or not.
        builder.addWhere(AttributeNumberValueDO.NUMBERVALUE,
                value, operator);
    }

    /**
     * like true gives "=" and like false gives "%x%".
     */
    public void setQueryNUMBERVALUE(BigDecimal value, boolean like)
            throws DataObjectException, QueryException {
        String qop = "=";
        if (!like) {
            qop = "%x%";
        }
        setQueryNUMBERVALUE(value, qop);
    }

    public void setQueryNUMBERVALUE(BigDecimal value)
            throws DataObjectException, QueryException {
        setQueryNUMBERVALUE(value, true);
    }

    /**
     * Forces a database run, as ordering cannot be applied to the cache.
     */
    public void addOrderByNUMBERVALUE(boolean sortAscending) {
        hitDb = true;
        builder.addOrderByColumn("NUMBERVALUE",
                sortAscending ? "ASC" : "DESC");
    }

    /**
     * Leaves hitDb unchanged, unlike the directed overload.
     */
    public void addOrderByNUMBERVALUE() {
        builder.addOrderByColumn("NUMBERVALUE", "ASC");
    }

    // The following methods are the same as above, but first check the
    // given user's query attribute access.
    public void setQueryNUMBERVALUE(BigDecimal value, boolean like, User user)
            throws DataObjectException, QueryException, AccessException {
        String qop = "=";
        if (!like) {
            qop = "%x%";
        }
        // Checked with the operator that will be added; a refusal adds no condition.
        assertQueryAttrNUMBERVALUEAccess(value, qop, user);
        setQueryNUMBERVALUE(value, qop);
    }

    public void setQueryNUMBERVALUE(BigDecimal value, User user)
            throws DataObjectException, QueryException, AccessException {
        assertQueryAttrNUMBERVALUEAccess(value, "=", user);
        setQueryNUMBERVALUE(value);
    }

    public void setQueryNUMBERVALUE(BigDecimal value, String qop, User user)
            throws DataObjectException, QueryException, AccessException {
        assertQueryAttrNUMBERVALUEAccess(value, qop, user);
        setQueryNUMBERVALUE(value, qop);
    }

    /**
     * exact true checks "=", false checks "%x%"; the exception carries that operator.
     */
    public void assertQueryAttrNUMBERVALUEAccess(BigDecimal addo, boolean exact, User user) throws AccessException {
        String qop = "=";
        if (!exact) {
            qop = "%x%";
        }
        if (!hasQueryAttrNUMBERVALUEAccess(addo, qop, user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
                    "AttributeNumberValueDO", "NUMBERVALUE", null, null, null, qop);
        }
    }

    public void assertQueryAttrNUMBERVALUEAccess(BigDecimal addo, String qop, User user) throws AccessException {
        if (!hasQueryAttrNUMBERVALUEAccess(addo, qop, user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
                    "AttributeNumberValueDO", "NUMBERVALUE", null, null, null, qop);
        }
    }

    public void assertQueryAttrNUMBERVALUEAccess(BigDecimal addo, User user) throws AccessException {
        if (!hasQueryAttrNUMBERVALUEAccess(addo, "=", user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
                    "AttributeNumberValueDO", "NUMBERVALUE", null, null, null, "=");
        }
    }

    public boolean hasQueryAttrNUMBERVALUEAccess(BigDecimal addo, boolean exact, User user) throws AccessEvalException {
        String qop = "=";
        if (!exact) {
            qop = "%x%";
        }
        // The attribute is named as class name plus NUMBERVALUE, with the compared value and
        // operator passed along.
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeNumberValueDO", "org.veltaza.util.genericstore.data.AttributeNumberValueDO:NUMBERVALUE", addo, qop);
    }

    public boolean hasQueryAttrNUMBERVALUEAccess(BigDecimal addo, String qop, User user) throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeNumberValueDO", "org.veltaza.util.genericstore.data.AttributeNumberValueDO:NUMBERVALUE", addo, qop);
    }

    public boolean hasQueryAttrNUMBERVALUEAccess(BigDecimal addo, User user) throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeNumberValueDO", "org.veltaza.util.genericstore.data.AttributeNumberValueDO:NUMBERVALUE", addo, "=");
    }

    /*
     * SQL attribute:	GENERICOBJECTOID
     */
    public void setQueryGENERICOBJECTOID(GenericObjectDO value, String operator)
            throws DataObjectException, QueryException {

        // remove elements from cache that don't fit this check
        if (operator.equals("x") || operator.equals("X")
                || operator.equals("U") || operator.equals("u")) {
            // These operators skip the cache and force a database run.
            hitDb = true;
        } else {
            for (int i = 0; i < cacheHits.size() && !hitDb; i++) {
                AttributeNumberValueDO q = (AttributeNumberValueDO) cacheHits.elementAt(i);
                if (null != q) {
                    boolean removeFromVector = false;
                    // Compares the cached object's reference with the requested object using the
                    // same operator as the SQL.
                    if (!QueryBuilder.compare(q.getGENERICOBJECTOID(), value, operator)) {
                        removeFromVector = true;
                    }
                    if (removeFromVector) {
                        cacheHits.removeElementAt(i--);
                    }
                }
            }
        }

        // Added to the SQL in every case, filtered cache or not.
        builder.addWhere(AttributeNumberValueDO.GENERICOBJECTOID,
                value, operator);
    }

    /**
     * like true gives "=" and like false gives "%x%".
     */
    public void setQueryGENERICOBJECTOID(GenericObjectDO value, boolean like)
            throws DataObjectException, QueryException {
        String qop = "=";
        if (!like) {
            qop = "%x%";
        }
        setQueryGENERICOBJECTOID(value, qop);
    }

    public void setQueryGENERICOBJECTOID(GenericObjectDO value)
            throws DataObjectException, QueryException {
        setQueryGENERICOBJECTOID(value, true);
    }

    /**
     * Forces a database run, as ordering cannot be applied to the cache.
     */
    public void addOrderByGENERICOBJECTOID(boolean sortAscending) {
        hitDb = true;
        builder.addOrderByColumn("GENERICOBJECTOID",
                sortAscending ? "ASC" : "DESC");
    }

    /**
     * Leaves hitDb unchanged, unlike the directed overload.
     */
    public void addOrderByGENERICOBJECTOID() {
        builder.addOrderByColumn("GENERICOBJECTOID", "ASC");
    }

    // The following methods are the same as above, but first check the
    // given user's query attribute access.
    public void setQueryGENERICOBJECTOID(GenericObjectDO value, boolean like, User user)
            throws DataObjectException, QueryException, AccessException {
        String qop = "=";
        if (!like) {
            qop = "%x%";
        }
        // Checked with the operator that will be added; a refusal adds no condition.
        assertQueryAttrGENERICOBJECTOIDAccess(value, qop, user);
        setQueryGENERICOBJECTOID(value, qop);
    }

    public void setQueryGENERICOBJECTOID(GenericObjectDO value, User user)
            throws DataObjectException, QueryException, AccessException {
        assertQueryAttrGENERICOBJECTOIDAccess(value, "=", user);
        setQueryGENERICOBJECTOID(value);
    }

    public void setQueryGENERICOBJECTOID(GenericObjectDO value, String qop, User user)
            throws DataObjectException, QueryException, AccessException {
        assertQueryAttrGENERICOBJECTOIDAccess(value, qop, user);
        setQueryGENERICOBJECTOID(value, qop);
    }

    /**
     * exact true checks "=", false checks "%x%"; the exception carries that operator.
     */
    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO addo, boolean exact, User user) throws AccessException {
        String qop = "=";
        if (!exact) {
            qop = "%x%";
        }
        if (!hasQueryAttrGENERICOBJECTOIDAccess(addo, qop, user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
                    "AttributeNumberValueDO", "GENERICOBJECTOID", null, null, null, qop);
        }
    }

    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO addo, String qop, User user) throws AccessException {
        if (!hasQueryAttrGENERICOBJECTOIDAccess(addo, qop, user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
                    "AttributeNumberValueDO", "GENERICOBJECTOID", null, null, null, qop);
        }
    }

    public void assertQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO addo, User user) throws AccessException {
        if (!hasQueryAttrGENERICOBJECTOIDAccess(addo, "=", user)) {
            throw new AccessRightException("No access !", user, "QueryAttr", null,
                    "AttributeNumberValueDO", "GENERICOBJECTOID", null, null, null, "=");
        }
    }

    public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO addo, boolean exact, User user) throws AccessEvalException {
        String qop = "=";
        if (!exact) {
            qop = "%x%";
        }
        // The attribute is named as class name plus GENERICOBJECTOID, with the compared object and
        // operator passed along.
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeNumberValueDO", "org.veltaza.util.genericstore.data.AttributeNumberValueDO:GENERICOBJECTOID", addo, qop);
    }

    public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO addo, String qop, User user) throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeNumberValueDO", "org.veltaza.util.genericstore.data.AttributeNumberValueDO:GENERICOBJECTOID", addo, qop);
    }

    public boolean hasQueryAttrGENERICOBJECTOIDAccess(GenericObjectDO addo, User user) throws AccessEvalException {
        return user.hasQueryAttrAccess("org.veltaza.util.genericstore.data.AttributeNumberValueDO", "org.veltaza.util.genericstore.data.AttributeNumberValueDO:GENERICOBJECTOID", addo, "=");
    }

    public QueryBuilder getQueryBuilder() {

        // Forces a database run first, because conditions added directly to the returned builder
        // are never applied to the cache.
        hitDatabase();
        return builder;
    }

    public void or() {

        // The cache filter removes objects condition by condition, which models only AND, so OR
        // and grouping force a database run.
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
