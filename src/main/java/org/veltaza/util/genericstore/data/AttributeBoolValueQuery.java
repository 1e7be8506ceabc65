/*
 * Builds and runs a filtered select over the ATTRIBUTEBOOLVALUE table and returns the matching
 * rows as AttributeBoolValueDO objects. Callers add criteria through the setQuery*, addOrderBy*,
 * or and paren methods, which feed the QueryBuilder and may also prune the in-memory cacheHits
 * list. getDOArray, getNextDO and getCount then run the query lazily, once, through a DBQuery that
 * reads rows from the resultSet field that executeQuery fills. With a User, access is checked when
 * the object is built, for each criterion added through a user overload, and for each fetched row,
 * and restrictQuery lets the user add its own conditions. readSkip, databaseLimit and unique
 * control paging and duplicate handles, and reset() prepares the object for another set of
 * criteria.
 */
package org.veltaza.util.genericstore.data;

import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.appserver.server.sql.Query;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import org.enhydra.dods.DODS;
import org.veltaza.dods.access.AccessEvalException;
import org.veltaza.dods.access.AccessException;
import org.veltaza.dods.access.User;

/**
 * Acts as the Query callback for DBQuery: query.query(this) leads to executeQuery, whose ResultSet
 * runQuery and selectCount then read from the resultSet field.
 */
public class AttributeBoolValueQuery implements Query {
    /**
     * Collects the where, order-by and select parts of the SQL; each constructor configures it,
     * and every criterion method adds to it.
     */
    private QueryBuilder builder;
    /**
     * Set by executeQuery and read right after query.query(this); selectCount sets it back to null
     * when it finishes.
     */
    private ResultSet resultSet = null;
    /**
     * Set by requireUniqueInstance (and so by setQueryOId); it makes runQuery use the get-access
     * check and fail on more than one row.
     */
    private boolean uniqueInstance = false;
    /**
     * Holds the results of the last run; it is null until runQuery finishes and again after
     * reset().
     */
    private AttributeBoolValueDO[] DOs = null;
    /**
     * Is -1 until a run finishes, then 0, and getNextDO advances it one step per returned object.
     */
    private int arrayIndex = -1;
    /**
     * Is true until runQuery starts, so each getter triggers at most one run per reset().
     */
    private boolean needToRun = true;
    /**
     * Holds candidate DOs filtered in memory by the setQuery* methods; runQuery reads it only when
     * the database is not hit.
     */
    private Vector cacheHits = null;
    /**
     * Stays null for the no-argument constructor; when set, it drives row-level access filtering
     * and restrictQuery.
     */
    private User user = null;
    private boolean partialCache = false;
    /**
     * Starts true and is set true again by hitDatabase; while it is true, cache pruning is skipped
     * and runQuery goes to the database.
     */
    private boolean hitDb = true;
    /**
     * When true, runQuery drops rows whose handle was already returned, and databaseLimit counts
     * distinct handles.
     */
    private boolean unique = false;
    /**
     * Gives the number of leading rows (visible rows when a user is set) that runQuery discards
     * before it collects results.
     */
    private int readSkip = 0;
    /**
     * Caps the number of returned objects; 0 means no cap.
     */
    private int databaseLimit = 0;
    /**
     * Is set by runQuery when more rows existed beyond databaseLimit.
     */
    private boolean databaseLimitExceeded = false;

    /**
     * Builds a query with no user, so no access checks apply and getCount may use the faster
     * count(*) path.
     */
    public AttributeBoolValueQuery () {
        this.builder = new QueryBuilder("ATTRIBUTEBOOLVALUE", "ATTRIBUTEBOOLVALUE." + "*");
        try {
            // A failure here only prints a message; construction continues with the builder's
            // previous vendor setting.
            this.builder.setDatabaseVendor("MSQL");
        }
        catch (Exception e) {
            System.out.println("Database vendor error");
        }
        // Configures SQL LIKE matching with % and _ as the database wildcards and § as the escape
        // character, declared in the ESCAPE clause.
        this.builder.setStringMatchDetails("LIKE", "%", "_", "§", "§", "ESCAPE '§'");
        // User strings use * and ? as wildcards, escaped with §; no wildcard is appended and
        // strings are not trimmed.
        this.builder.setUserStringWildcard("*");
        this.builder.setUserStringSingleWildcard("?");
        this.builder.setUserStringSingleWildcardEscape("§");
        this.builder.setUserStringWildcardEscape("§");
        this.builder.setUserStringAppendWildcard(false);
        this.builder.setUserStringTrim(false);
        // Must run last, because it creates cacheHits, which the setQuery* methods and runQuery
        // iterate and which starts out null.
        this.reset();
    }

    /**
     * Only used locally or outside the class, this method invokes the static
     * assertQueryAccess method
     * @param user Who to evaluate user access for.
     * @exception AccessException If access is not granted
     */
    public AttributeBoolValueQuery (User user) throws AccessException {
        // The check runs first, so a denied user gets an AccessException and no query object is
        // built.
        AttributeBoolValueQuery.assertQueryAccess(user);
        this.builder = new QueryBuilder("ATTRIBUTEBOOLVALUE", "ATTRIBUTEBOOLVALUE." + "*");
        try {
            this.builder.setDatabaseVendor("MSQL");
        }
        catch (Exception e) {
            System.out.println("Database vendor error");
        }
        this.builder.setStringMatchDetails("LIKE", "%", "_", "§", "§", "ESCAPE '§'");
        this.builder.setUserStringWildcard("*");
        this.builder.setUserStringSingleWildcard("?");
        this.builder.setUserStringSingleWildcardEscape("§");
        this.builder.setUserStringWildcardEscape("§");
        this.builder.setUserStringAppendWildcard(false);
        this.builder.setUserStringTrim(false);
        // Storing the user turns on restrictQuery and per-row access filtering in runQuery and
        // disables the count(*) shortcut in getCount.
        this.user = user;
        this.hitDb = true;
        this.reset();
    }

    /**
     * Public for use in the iml or local classes, throws an AccessException
     * if access is denied
     * @param user Who to evaluate user access for.
     * @exception AccessException If access is not granted
     */
    public static void assertQueryAccess(User user)
    throws org.veltaza.dods.access.AccessException {
        // Turns a false from hasQueryAccess into an AccessRightException tagged with the "Query"
        // action and this query class.
        if (!AttributeBoolValueQuery.hasQueryAccess(user))
            throw new org.veltaza.dods.access.AccessRightException("No access !", user, "Query", null,
            "AttributeBoolValueQuery", null, null, null, null, null);
    }

    /**
     * Asks the user for query rights on the AttributeBoolValueDO class name; a null user throws
     * NullPointerException.
     */
    public static boolean hasQueryAccess(User user)
    throws org.veltaza.dods.access.AccessEvalException {
        boolean result = false;
        result = user.hasQueryAccess("org.veltaza.util.genericstore.data." + "AttributeBoolValueDO");
        return (result);
    }

    public User getUser () {
        return this.user;
    }

    /**
     * Must be set before the first getter call, because runQuery reads it only once per run.
     */
    public void setUnique (boolean unique) {
        this.unique = unique;
    }

    public boolean getUnique () {
        return this.unique;
    }

    /**
     * Has to be non-negative to have an effect; a value of 0 discards nothing.
     */
    public void setReadSkip (int rs) {
        this.readSkip = rs;
    }

    public int getReadSkip () {
        return this.readSkip;
    }

    /**
     * It is read during runQuery; setting it after a run does not change DOs until reset() and a
     * new run.
     */
    public void setDatabaseLimit (int databaseLimit) {
        this.databaseLimit = databaseLimit;
    }

    public int getDatabaseLimit () {
        return this.databaseLimit;
    }

    /**
     * Stays false until a run hits the cap with rows left over; each run clears it again.
     */
    public boolean getDatabaseLimitExceeded () {
        return this.databaseLimitExceeded;
    }

    /**
     * Flags the query to hit the database so partial caching isn't used.
     * This should be called after all add/set methods and before any getters.
     */
    public void hitDatabase () {
        this.hitDb = true;
    }

    /**
     * Sets the wildcard that a user may enter in a search for a string
     * @param str The wildcard string.  Could be "*" or "%"
     */
    public void setUserStringWildcard (String str) {
        this.builder.setUserStringWildcard(str);
    }

    /**
     * Sets the single wildcard that a user may enter in a search for a string
     * @param str The wildcard string.  Could be "?" or "_"
     */
    public void setUserStringSingleWildcard (String str) {
        this.builder.setUserStringSingleWildcard(str);
    }

    /**
     * Sets the escape character for a single wildcard if a user searches
     * for a single wildcard character rather than using it as a wildcard.
     * @param str The escape string (Most commonly "\")
     */
    public void setUserStringSingleWildcardEscape (String str) {
        this.builder.setUserStringSingleWildcardEscape(str);
    }

    /**
     * Sets the escape character for a wildcard if a user searches
     * for a wildcard character rather than using it as a wildcard.
     * @param str The escape string (Most commonly "\")
     */
    public void setUserStringWildcardEscape (String str) {
        this.builder.setUserStringWildcardEscape(str);
    }

    /**
     * Indicates that a user's string to search for doesn't use
     * a search symbol indicating a "starts with" search.  In essence,
     * always append a wildcard to the user's string.
     * @param flag If true, always append a wildcard to the string
     */
    public void setUserStringAppendWildcard (boolean flag) {
        this.builder.setUserStringAppendWildcard(flag);
    }

    /**
     * Sets whether the user's search string is trimmed.
     * @param flag If true, the user's string is trimmed
     */
    public void setUserStringTrim (boolean flag) {
        this.builder.setUserStringTrim(flag);
    }

    public String getUserStringWildcard () {
        return this.builder.getUserStringWildcard();
    }

    public String getUserStringSingleWildcard () {
        return this.builder.getUserStringSingleWildcard();
    }

    public String getUserStringSingleWildcardEscape () {
        return this.builder.getUserStringSingleWildcardEscape();
    }

    public String getUserStringWildcardEscape () {
        return this.builder.getUserStringWildcardEscape();
    }

    public boolean getUserStringAppendWildcard () {
        return this.builder.getUserStringAppendWildcard();
    }

    public boolean getUserStringTrim () {
        return this.builder.getUserStringTrim();
    }

    /**
     * Fetches the rows once, builds DOs, and sets arrayIndex to 0; all SQL, object-id and
     * connection errors come out as DataObjectException, and the DBQuery is released on every
     * path.
     */
    private void runQuery () throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.NonUniqueQueryException {
        // The flag is cleared before any work, so a later getter call does not repeat the run,
        // even after an exception.
        this.needToRun = false;
        this.databaseLimitExceeded = false;
        this.arrayIndex = -1;
        DBQuery query = null;
        try {
            // When partial caching is on and every cached candidate was pruned away, the database
            // is queried instead of returning nothing.
            if (this.partialCache && 0 == this.cacheHits.size())
                this.hitDb = true;
            Vector result = null;
            boolean hasMoreItems;
            if (this.hitDb) {
                try {
                    // Lets the user add its own restrictions to the builder before the SQL is
                    // generated; an evaluation error aborts the run.
                    if (this.user != null)
                        this.user.restrictQuery(this);
                }
                catch (AccessEvalException e) {
                    throw new com.lutris.dods.builder.generator.query.DataObjectException("AccessException in restrictQuery",
                            e);
                }
                query = DODS.getDatabaseManager().createQuery();
                // Without a user, the driver is asked for the skipped rows and one row past the
                // limit so that a spare row shows the limit was exceeded. For example, a skip of 2
                // and a limit of 50 set max rows to 53. With a user set, rows the user may not see are dropped after fetching, so
                // the cap is left off and rows are filtered here instead.
                if (this.user == null && this.databaseLimit != 0 && !this.unique) {
                    this.setMaxRows(this.readSkip + this.databaseLimit + 1);
                }
                // Calls back into executeQuery, which stores the ResultSet that the loops below
                // read.
                query.query(this);
                result = new Vector();
                int currentSkip = 0;
                int current = 0;
                if (!this.unique) {
                    // next() runs before the size test, so when the limit is reached one extra row
                    // has already been read and hasMoreItems records whether it existed.
                    while ((hasMoreItems = this.resultSet.next()) && (this.databaseLimit == 0 ||
                            result.size() < this.databaseLimit)) {
                        if (this.user != null) {
                            // The DO is built from the current row before the access check; rows
                            // the user cannot find are neither returned nor counted toward
                            // readSkip. For example, with readSkip 1 and rows A (hidden), B and C,
                            // B is skipped and C is returned.
                            AttributeBoolValueDO tempDO = AttributeBoolValueDO.createExisting(resultSet);
                            try {
                                if (!this.uniqueInstance) {
                                    if (tempDO.hasQueryFindAccess(this.user)) {
                                        if (currentSkip >= this.readSkip)
                                            result.addElement(tempDO);
                                        else
                                            currentSkip++;
                                    }
                                }
                                else {
                                    // A unique-instance query, such as one by primary key, uses
                                    // the get-access check instead of the find-access check.
                                    if (tempDO.hasDOGetAccess(this.user)) {
                                        if (currentSkip >= this.readSkip)
                                            result.addElement(tempDO);
                                        else
                                            currentSkip++;
                                    }
                                }
                            }
                            catch (AccessException e) {
                                throw new com.lutris.dods.builder.generator.query.DataObjectException("AccessException in runQuery()",
                                        e);
                            }
                        }
                        else {
                            // Without a user every row counts; with readSkip 2 and five rows, rows
                            // three to five are returned.
                            if (currentSkip >= this.readSkip)
                                result.addElement(AttributeBoolValueDO.createExisting(resultSet));
                            else
                                currentSkip++;
                        }
                    }
                }
                else {
                    // Handles already added to the result; the loop limit counts distinct handles,
                    // and an initial capacity of 0 is allowed when there is no limit.
                    java.util.HashSet keys = new java.util.HashSet(this.databaseLimit * 2);
                    while ((hasMoreItems = this.resultSet.next()) && (this.databaseLimit == 0 ||
                            keys.size() < this.databaseLimit)) {
                        // Unlike the non-unique branch, the DO is always built here, because its
                        // handle is needed even without a user.
                        AttributeBoolValueDO tempDO = AttributeBoolValueDO.createExisting(resultSet);
                        if (this.user != null) {
                            try {
                                if (!this.uniqueInstance) {
                                    if (tempDO.hasQueryFindAccess(this.user)) {
                                        if (currentSkip >= this.readSkip) {
                                            // A repeated handle is dropped. Since keys only gain
                                            // entries past the skip point, keys stay empty while
                                            // skipping, so each allowed row advances currentSkip.
                                            if (!keys.contains(tempDO.getHandle())) {
                                                result.addElement(tempDO);
                                                keys.add(tempDO.getHandle());
                                            }
                                            else {
                                                // currentSkip is already at or past readSkip here,
                                                // so the increment changes no later decision.
                                                currentSkip++;
                                            }
                                        }
                                        else {
                                            if (!keys.contains(tempDO.getHandle()))
                                                currentSkip++;
                                        }
                                    }
                                }
                                else {
                                    if (tempDO.hasDOGetAccess(this.user)) {
                                        if (currentSkip >= this.readSkip) {
                                            if (!keys.contains(tempDO.getHandle())) {
                                                result.addElement(tempDO);
                                                keys.add(tempDO.getHandle());
                                            }
                                            else {
                                                currentSkip++;
                                            }
                                        }
                                        else {
                                            if (!keys.contains(tempDO.getHandle()))
                                                currentSkip++;
                                        }
                                    }
                                }
                            }
                            catch (AccessException e) {
                                throw new com.lutris.dods.builder.generator.query.DataObjectException("AccessException in runQuery()",
                                        e);
                            }
                        }
                        else {
                            // Duplicate handling without a user: with readSkip 0 and handles h1,
                            // h1, h2, the result holds h1 and h2.
                            if (currentSkip >= this.readSkip) {
                                if (!keys.contains(tempDO.getHandle())) {
                                    result.addElement(tempDO);
                                    keys.add(tempDO.getHandle());
                                }
                                else {
                                    currentSkip++;
                                }
                            }
                            else {
                                if (!keys.contains(tempDO.getHandle()))
                                    currentSkip++;
                            }
                        }
                    }
                }
                // With a limit of 3 and four rows, three are added, next() then finds the fourth,
                // the loop stops and the flag is set; with exactly three rows next() returns false
                // and the flag stays off.
                if (result.size() == this.databaseLimit && hasMoreItems) {
                    this.resultSet.close();
                    this.databaseLimitExceeded = true;
                }
            }
            else {
                // In the cache branch, readSkip trims the front of the cached list; with five hits
                // and readSkip 2 the last three are returned, and a skip beyond the size gives an
                // empty result.
                if (this.readSkip < this.cacheHits.size())
                    result = new Vector(this.cacheHits.subList(this.readSkip, this.cacheHits.size()));
                else
                    result = new Vector();
            }
            // The check runs after skipping, access filtering and handle de-duplication, so only
            // rows that survive those steps count.
            if (result.size() > 1 && this.uniqueInstance)
                throw new com.lutris.dods.builder.generator.query.NonUniqueQueryException("Too many rows returned from database");
            this.DOs = new AttributeBoolValueDO[result.size()];
            for (int i = 0; i < result.size(); i++)
                this.DOs[i] = (AttributeBoolValueDO) result.elementAt(i);
            // getNextDO starts from the first element; an empty result gives a zero-length array,
            // not null.
            this.arrayIndex = 0;
        }
        catch (SQLException e) {
            // The message is chosen from the SQL state and vendor error code; any pair not listed
            // gets the generic "Data Object Error", and the original exception is kept as the
            // cause.
            if (null == e.getSQLState())
                throw new com.lutris.dods.builder.generator.query.DataObjectException("Unknown SQLException", e);
            if (e.getSQLState().startsWith("02") && e.getErrorCode() == 100)
                throw new com.lutris.dods.builder.generator.query.DataObjectException("Update or delete DO is out of synch",
                        e);
            else if (e.getSQLState().equals("S1000") && e.getErrorCode() == -268)
                throw new com.lutris.dods.builder.generator.query.DataObjectException("Integrity constraint violation",
                        e);
            else
                throw new com.lutris.dods.builder.generator.query.DataObjectException("Data Object Error", e);
        }
        catch (ObjectIdException e) {
            throw new com.lutris.dods.builder.generator.query.DataObjectException("Object ID Error", e);
        }
        catch (DatabaseManagerException e) {
            throw new com.lutris.dods.builder.generator.query.DataObjectException("Database connection Error", e);
        }
        finally {
            // The query is null when createQuery failed, in which case there is nothing to
            // release.
            if (null != query) {
                query.release();
            }
        }
    }

    /**
     * Besides passing the cap to the builder, this forces a database run; runQuery calls it itself
     * for capped queries without a user.
     */
    public void setMaxRows (int rows) throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.NonUniqueQueryException {
        this.hitDatabase();
        this.builder.setMaxRows(rows);
    }

    /**
     * Runs the query on first use and returns the same internal array on later calls, so changes a
     * caller makes to the array show up in getNextDO.
     */
    public AttributeBoolValueDO[] getDOArray ()
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.NonUniqueQueryException {
        if (this.needToRun)
            this.runQuery();
        return this.DOs;
    }

    /**
     * Walks DOs through arrayIndex and returns null after the last element; getDOArray does not
     * move the index, so the two can be mixed.
     */
    public AttributeBoolValueDO getNextDO ()
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.NonUniqueQueryException {
        if (this.needToRun)
            this.runQuery();
        if (null == this.DOs)
            return null;
        if (this.arrayIndex < this.DOs.length)
            return this.DOs[this.arrayIndex++];
        return null;
    }

    /**
     * A null oid is ignored completely, so no condition is added and the unique-instance flag
     * stays off.
     */
    public void setQueryOId (ObjectId oid) {
        if (null == oid)
            return;
        this.requireUniqueInstance();
        // Drops cached DOs whose object id is missing or differs; i-- re-examines the element that
        // moves into the freed slot.
        for (int i = 0; i < this.cacheHits.size(); i++) {
            AttributeBoolValueDO tempDO = (AttributeBoolValueDO) this.cacheHits.elementAt(i);
            if (null != tempDO) {
                ObjectId queryOID = tempDO.getOId();
                if (null == queryOID || !queryOID.equals(oid))
                    this.cacheHits.removeElementAt(i--);

            }
        }
        // The object id is compared against the primary key column as a BigDecimal with "=".
        this.builder.addWhere(AttributeBoolValueDO.PrimaryKey, oid.toBigDecimal(), "=");
    }

    /**
     * Building the ObjectId from the string may throw ObjectIdException before any criterion is
     * added.
     */
    public void setQueryHandle (String primaryKey) throws ObjectIdException {
        this.setQueryOId(new ObjectId(primaryKey));
    }

    public void requireUniqueInstance () {
        this.uniqueInstance = true;
    }

    /**
     * Clears criteria, cached candidates, results and the unique-instance flag, and forces a new
     * run; readSkip, databaseLimit, unique, user and hitDb keep their values.
     */
    public void reset () {
        this.cacheHits = new Vector();
        this.DOs = null;
        this.uniqueInstance = false;
        this.needToRun = true;
        this.builder.reset();
    }

    private boolean exactFlag (boolean exact) {
        return exact;
    }

    /**
     * Called by DBQuery during query.query(this); the stored ResultSet is what runQuery and
     * selectCount read afterwards.
     */
    public ResultSet executeQuery (DBConnection connection) throws SQLException {
        this.resultSet = this.builder.executeQuery(connection);
        return this.resultSet;
    }

    /**
     * Always throws, because rows are turned into DOs inside runQuery and handed out by getNextDO.
     */
    public Object next (ResultSet resultSet) throws SQLException, ObjectIdException {
        throw new ObjectIdException("next() should not be used.  Use getNextDO() instead.");
    }

    /**
     * This method converts strings from the normal wildcard (*) symbol to the
     * database SQL wildcard (%) symbol and converts - symbols to escaped
     * -ed symbols.
     * @param in The normal user's string to search for
     * @return The string converted for the database query
     */
    public String convertUserSearchValue (String in) {
        return this.builder.convertUserSearchValue(in);
    }

    /**
     * Checks a String to see if it contains wildcards of any type.
     * @param in A string to check
     * @return True of the string contains wildcards, False if it doesn't
     */
    public boolean containsWildcards (String in) {
        return this.builder.containsWildcards(in);
    }

    /**
     * Performs a query on the item.
     * @return The number of records returned from the query
     */
    public int getCount () throws com.lutris.dods.builder.generator.query.NonUniqueQueryException, com.lutris.dods.builder.generator.query.DataObjectException, java.sql.SQLException, DatabaseManagerException {
        int count = 0;
        // The count(*) path is used only before a run, with no limit and no user; otherwise the
        // full query runs and the count reflects readSkip, the limit and access filtering. For
        // example, with databaseLimit 50 and 80 matching rows the result is 50.
        if (this.needToRun && this.databaseLimit == 0 && this.user == null)
            count = this.selectCount();
        else {
            if (this.needToRun)
                this.runQuery();
            count = this.DOs.length;
        }
        return count;
    }

    /**
     * Runs the current criteria as a count(*) query in place of the normal select and returns the
     * number from the first result row.
     */
    public int selectCount () throws SQLException, DatabaseManagerException {
        int result = 0;
        String usersSelectClause = this.builder.getSelectClause();
        // The caller's select clause is saved above so the same builder can be reused for the
        // count and then put back.
        this.builder.setSelectClause(" count(*) as \"counter\" ");
        DBQuery query = null;
        try {
            query = DODS.getDatabaseManager().createQuery();
            query.query(this);
            // The value is read from the single row that count(*) returns, under the alias
            // "counter".
            this.resultSet.next();
            result = this.resultSet.getInt("counter");
        }
        finally {
            try {
                if (null != this.resultSet)
                    this.resultSet.close();
            }
            finally {
                this.resultSet = null;
                // The original select clause is restored and the query released on every path,
                // including when an exception is thrown.
                this.builder.setSelectClause(usersSelectClause);
                if (null != query)
                    query.release();
                this.builder.close();
            }
        }
        return result;
    }

    /**
     * Adds a condition on the ATTRIBUTEDEFINITIONOID column and, unless the operator forces a
     * database run, prunes cached candidates that fail it.
     */
    public void setQueryATTRIBUTEDEFINITIONOID (AttributeDefinitionDO rkey,
            String operator)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException {
        // These four operators are not evaluated against cached objects; they force a database run
        // instead.
        if (operator.equals("x") || operator.equals("X") || operator.equals("U") || operator.equals("u")) {
            this.hitDatabase();
        }
        else {
            // Pruning happens only while the database is not going to be hit. With hits [A, B]
            // where A fails, A is removed, i goes back to -1 and then 0, so B is still checked.
            for (int i = 0; i < this.cacheHits.size() && !this.hitDb; i++) {
                AttributeBoolValueDO tempDO = (AttributeBoolValueDO) this.cacheHits.elementAt(i);
                if (null != tempDO) {
                    if (!QueryBuilder.compare(tempDO.getATTRIBUTEDEFINITIONOID(), rkey, operator))
                        this.cacheHits.removeElementAt(i--);
                }
            }
        }
        // The condition always goes into the SQL, whether or not cached candidates were pruned.
        this.builder.addWhere(AttributeBoolValueDO.ATTRIBUTEDEFINITIONOID, rkey, operator);
    }

    /**
     * Maps exact to "=" and inexact to "%x%", then delegates to the operator overload.
     */
    public void setQueryATTRIBUTEDEFINITIONOID (AttributeDefinitionDO rkey, boolean exact)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException {
        String operator = "=";
        if (!exact) {
            operator = "%x%";
        }
        setQueryATTRIBUTEDEFINITIONOID(rkey, operator);
    }

    public void setQueryATTRIBUTEDEFINITIONOID (AttributeDefinitionDO rkey)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException {
        this.setQueryATTRIBUTEDEFINITIONOID(rkey, true);
    }

    /**
     * Changing the order forces a database run, because cached candidates are never sorted.
     */
    public void addOrderByATTRIBUTEDEFINITIONOID (boolean ascending) {
        this.hitDatabase();
        this.builder.addOrderByColumn("ATTRIBUTEDEFINITIONOID", ascending ? "ASC" : "DESC");
    }

    /**
     * Appends an ascending sort but, unlike the overload with a direction, does not call
     * hitDatabase.
     */
    public void addOrderByATTRIBUTEDEFINITIONOID () {
        this.builder.addOrderByColumn("ATTRIBUTEDEFINITIONOID", "ASC");
    }

    /**
     * The access check runs before anything changes, so a denied user leaves both the criteria and
     * cacheHits as they were.
     */
    public void setQueryATTRIBUTEDEFINITIONOID (AttributeDefinitionDO rkey, boolean exact, User user)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException, org.veltaza.dods.access.AccessException {
        String operator = "=";
        if (!exact) {
            operator = "%x%";
        }
        this.assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(rkey, operator, user);
        this.setQueryATTRIBUTEDEFINITIONOID(rkey, operator);
    }

    /**
     * Both the check and the added condition use "=".
     */
    public void setQueryATTRIBUTEDEFINITIONOID (AttributeDefinitionDO rkey, User user)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException, org.veltaza.dods.access.AccessException {
        this.assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(rkey, "=", user);
        this.setQueryATTRIBUTEDEFINITIONOID(rkey);
    }

    public void setQueryATTRIBUTEDEFINITIONOID (AttributeDefinitionDO rkey, String operator, User user)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException, org.veltaza.dods.access.AccessException {
        this.assertQueryAttrATTRIBUTEDEFINITIONOIDAccess(rkey, operator, user);
        this.setQueryATTRIBUTEDEFINITIONOID(rkey, operator);
    }

    /**
     * Derives the operator the same way the setter does, so the right being checked matches the
     * condition that would be added.
     */
    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess (AttributeDefinitionDO rkey, boolean exact, User user)
    throws org.veltaza.dods.access.AccessException {
        String operator = "=";
        if (!exact) {
            operator = "%x%";
        }
        if (!this.hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(rkey, operator, user))
            throw new org.veltaza.dods.access.AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeBoolValueDO", "ATTRIBUTEDEFINITIONOID", null, null, null, operator);
    }

    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess (AttributeDefinitionDO rkey, String operator, User user)
    throws org.veltaza.dods.access.AccessException {
        if (!this.hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(rkey, operator, user))
            throw new org.veltaza.dods.access.AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeBoolValueDO", "ATTRIBUTEDEFINITIONOID", null, null, null, operator);
    }

    public void assertQueryAttrATTRIBUTEDEFINITIONOIDAccess (AttributeDefinitionDO rkey, User user)
    throws org.veltaza.dods.access.AccessException {
        if (!this.hasQueryAttrATTRIBUTEDEFINITIONOIDAccess(rkey, "=", user))
            throw new org.veltaza.dods.access.AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeBoolValueDO", "ATTRIBUTEDEFINITIONOID", null, null, null, "=");
    }

    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess (AttributeDefinitionDO rkey, boolean exact, User user)
    throws org.veltaza.dods.access.AccessEvalException {
        String operator = "=";
        if (!exact) {
            operator = "%x%";
        }
        boolean result = false;
        // The right is looked up by the class name and by a "class:column" name, together with the
        // compared value and the operator.
        result =
                user.hasQueryAttrAccess("org.veltaza.util.genericstore.data." + "AttributeBoolValueDO", "org.veltaza.util.genericstore.data." + "AttributeBoolValueDO" + ":" + "ATTRIBUTEDEFINITIONOID", rkey, operator);
        return (result);
    }

    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess (AttributeDefinitionDO rkey, String operator, User user)
    throws org.veltaza.dods.access.AccessEvalException {
        boolean result = false;
        result =
                user.hasQueryAttrAccess("org.veltaza.util.genericstore.data." + "AttributeBoolValueDO", "org.veltaza.util.genericstore.data." + "AttributeBoolValueDO" + ":" + "ATTRIBUTEDEFINITIONOID", rkey, operator);
        return (result);
    }

    public boolean hasQueryAttrATTRIBUTEDEFINITIONOIDAccess (AttributeDefinitionDO rkey, User user)
    throws org.veltaza.dods.access.AccessEvalException {
        boolean result = false;
        result = user.hasQueryAttrAccess("org.veltaza.util.genericstore.data." + "AttributeBoolValueDO", "org.veltaza.util.genericstore.data." + "AttributeBoolValueDO" + ":" + "ATTRIBUTEDEFINITIONOID", rkey, "=");
        return (result);
    }

    /**
     * Adds a condition on the boolean BOOLVALUE column and prunes cached candidates through
     * QueryBuilder.compare, in the same way as the ATTRIBUTEDEFINITIONOID setter.
     */
    public void setQueryBOOLVALUE (boolean rkey, String operator)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException {
        if (operator.equals("x") || operator.equals("X") || operator.equals("U") || operator.equals("u")) {
            this.hitDatabase();
        }
        else {
            for (int i = 0; i < this.cacheHits.size() && !this.hitDb; i++) {
                AttributeBoolValueDO tempDO = (AttributeBoolValueDO) this.cacheHits.elementAt(i);
                if (null != tempDO) {
                    if (!QueryBuilder.compare(tempDO.getBOOLVALUE(), rkey, operator))
                        this.cacheHits.removeElementAt(i--);
                }
            }
        }
        // The primitive boolean is passed straight to the builder with the chosen operator.
        this.builder.addWhere(AttributeBoolValueDO.BOOLVALUE, rkey, operator);
    }

    /**
     * Inexact matching still yields the "%x%" operator, even though the value is a boolean.
     */
    public void setQueryBOOLVALUE (boolean rkey, boolean exact)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException {
        String operator = "=";
        if (!exact) {
            operator = "%x%";
        }
        setQueryBOOLVALUE(rkey, operator);
    }

    public void setQueryBOOLVALUE (boolean rkey)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException {
        this.setQueryBOOLVALUE(rkey, true);
    }

    /**
     * Forces a database run before adding a BOOLVALUE sort in the requested direction.
     */
    public void addOrderByBOOLVALUE (boolean ascending) {
        this.hitDatabase();
        this.builder.addOrderByColumn("BOOLVALUE", ascending ? "ASC" : "DESC");
    }

    public void addOrderByBOOLVALUE () {
        this.builder.addOrderByColumn("BOOLVALUE", "ASC");
    }

    /**
     * Checks the user's right for the derived operator before the condition is added; a denial
     * throws and adds nothing.
     */
    public void setQueryBOOLVALUE (boolean rkey, boolean exact, User user)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException, org.veltaza.dods.access.AccessException {
        String operator = "=";
        if (!exact) {
            operator = "%x%";
        }
        this.assertQueryAttrBOOLVALUEAccess(rkey, operator, user);
        this.setQueryBOOLVALUE(rkey, operator);
    }

    public void setQueryBOOLVALUE (boolean rkey, User user)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException, org.veltaza.dods.access.AccessException {
        this.assertQueryAttrBOOLVALUEAccess(rkey, "=", user);
        this.setQueryBOOLVALUE(rkey);
    }

    public void setQueryBOOLVALUE (boolean rkey, String operator, User user)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException, org.veltaza.dods.access.AccessException {
        this.assertQueryAttrBOOLVALUEAccess(rkey, operator, user);
        this.setQueryBOOLVALUE(rkey, operator);
    }

    /**
     * Throws AccessRightException naming the BOOLVALUE column and the derived operator when the
     * right is missing.
     */
    public void assertQueryAttrBOOLVALUEAccess (boolean rkey, boolean exact, User user)
    throws org.veltaza.dods.access.AccessException {
        String operator = "=";
        if (!exact) {
            operator = "%x%";
        }
        if (!this.hasQueryAttrBOOLVALUEAccess(rkey, operator, user))
            throw new org.veltaza.dods.access.AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeBoolValueDO", "BOOLVALUE", null, null, null, operator);
    }

    public void assertQueryAttrBOOLVALUEAccess (boolean rkey, String operator, User user)
    throws org.veltaza.dods.access.AccessException {
        if (!this.hasQueryAttrBOOLVALUEAccess(rkey, operator, user))
            throw new org.veltaza.dods.access.AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeBoolValueDO", "BOOLVALUE", null, null, null, operator);
    }

    public void assertQueryAttrBOOLVALUEAccess (boolean rkey, User user)
    throws org.veltaza.dods.access.AccessException {
        if (!this.hasQueryAttrBOOLVALUEAccess(rkey, "=", user))
            throw new org.veltaza.dods.access.AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeBoolValueDO", "BOOLVALUE", null, null, null, "=");
    }

    /**
     * Looks up the right under "class:BOOLVALUE"; a null user throws NullPointerException.
     */
    public boolean hasQueryAttrBOOLVALUEAccess (boolean rkey, boolean exact, User user)
    throws org.veltaza.dods.access.AccessEvalException {
        String operator = "=";
        if (!exact) {
            operator = "%x%";
        }
        boolean result = false;
        result =
                user.hasQueryAttrAccess("org.veltaza.util.genericstore.data." + "AttributeBoolValueDO", "org.veltaza.util.genericstore.data." + "AttributeBoolValueDO" + ":" + "BOOLVALUE", rkey, operator);
        return (result);
    }

    public boolean hasQueryAttrBOOLVALUEAccess (boolean rkey, String operator, User user)
    throws org.veltaza.dods.access.AccessEvalException {
        boolean result = false;
        result =
                user.hasQueryAttrAccess("org.veltaza.util.genericstore.data." + "AttributeBoolValueDO", "org.veltaza.util.genericstore.data." + "AttributeBoolValueDO" + ":" + "BOOLVALUE", rkey, operator);
        return (result);
    }

    public boolean hasQueryAttrBOOLVALUEAccess (boolean rkey, User user)
    throws org.veltaza.dods.access.AccessEvalException {
        boolean result = false;
        result = user.hasQueryAttrAccess("org.veltaza.util.genericstore.data." + "AttributeBoolValueDO", "org.veltaza.util.genericstore.data." + "AttributeBoolValueDO" + ":" + "BOOLVALUE", rkey, "=");
        return (result);
    }

    /**
     * Adds a condition on the GENERICOBJECTOID column, comparing cached candidates through
     * getGENERICOBJECTOID with the same pruning rules as the other columns.
     */
    public void setQueryGENERICOBJECTOID (GenericObjectDO rkey,
            String operator)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException {
        if (operator.equals("x") || operator.equals("X") || operator.equals("U") || operator.equals("u")) {
            this.hitDatabase();
        }
        else {
            for (int i = 0; i < this.cacheHits.size() && !this.hitDb; i++) {
                AttributeBoolValueDO tempDO = (AttributeBoolValueDO) this.cacheHits.elementAt(i);
                if (null != tempDO) {
                    if (!QueryBuilder.compare(tempDO.getGENERICOBJECTOID(), rkey, operator))
                        this.cacheHits.removeElementAt(i--);
                }
            }
        }
        this.builder.addWhere(AttributeBoolValueDO.GENERICOBJECTOID, rkey, operator);
    }

    public void setQueryGENERICOBJECTOID (GenericObjectDO rkey, boolean exact)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException {
        String operator = "=";
        if (!exact) {
            operator = "%x%";
        }
        setQueryGENERICOBJECTOID(rkey, operator);
    }

    public void setQueryGENERICOBJECTOID (GenericObjectDO rkey)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException {
        this.setQueryGENERICOBJECTOID(rkey, true);
    }

    /**
     * Forces a database run before adding a GENERICOBJECTOID sort.
     */
    public void addOrderByGENERICOBJECTOID (boolean ascending) {
        this.hitDatabase();
        this.builder.addOrderByColumn("GENERICOBJECTOID", ascending ? "ASC" : "DESC");
    }

    /**
     * Adds an ascending sort without forcing a database run.
     */
    public void addOrderByGENERICOBJECTOID () {
        this.builder.addOrderByColumn("GENERICOBJECTOID", "ASC");
    }

    /**
     * Checks access for the derived operator first; the same order holds for the other two user
     * overloads below.
     */
    public void setQueryGENERICOBJECTOID (GenericObjectDO rkey, boolean exact, User user)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException, org.veltaza.dods.access.AccessException {
        String operator = "=";
        if (!exact) {
            operator = "%x%";
        }
        this.assertQueryAttrGENERICOBJECTOIDAccess(rkey, operator, user);
        this.setQueryGENERICOBJECTOID(rkey, operator);
    }

    public void setQueryGENERICOBJECTOID (GenericObjectDO rkey, User user)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException, org.veltaza.dods.access.AccessException {
        this.assertQueryAttrGENERICOBJECTOIDAccess(rkey, "=", user);
        this.setQueryGENERICOBJECTOID(rkey);
    }

    public void setQueryGENERICOBJECTOID (GenericObjectDO rkey, String operator, User user)
    throws com.lutris.dods.builder.generator.query.DataObjectException, com.lutris.dods.builder.generator.query.QueryException, org.veltaza.dods.access.AccessException {
        this.assertQueryAttrGENERICOBJECTOIDAccess(rkey, operator, user);
        this.setQueryGENERICOBJECTOID(rkey, operator);
    }

    public void assertQueryAttrGENERICOBJECTOIDAccess (GenericObjectDO rkey, boolean exact, User user)
    throws org.veltaza.dods.access.AccessException {
        String operator = "=";
        if (!exact) {
            operator = "%x%";
        }
        if (!this.hasQueryAttrGENERICOBJECTOIDAccess(rkey, operator, user))
            throw new org.veltaza.dods.access.AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeBoolValueDO", "GENERICOBJECTOID", null, null, null, operator);
    }

    public void assertQueryAttrGENERICOBJECTOIDAccess (GenericObjectDO rkey, String operator, User user)
    throws org.veltaza.dods.access.AccessException {
        if (!this.hasQueryAttrGENERICOBJECTOIDAccess(rkey, operator, user))
            throw new org.veltaza.dods.access.AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeBoolValueDO", "GENERICOBJECTOID", null, null, null, operator);
    }

    public void assertQueryAttrGENERICOBJECTOIDAccess (GenericObjectDO rkey, User user)
    throws org.veltaza.dods.access.AccessException {
        if (!this.hasQueryAttrGENERICOBJECTOIDAccess(rkey, "=", user))
            throw new org.veltaza.dods.access.AccessRightException("No access !", user, "QueryAttr", null,
            "AttributeBoolValueDO", "GENERICOBJECTOID", null, null, null, "=");
    }

    /**
     * Asks for the right under "class:GENERICOBJECTOID" with the compared object and operator.
     */
    public boolean hasQueryAttrGENERICOBJECTOIDAccess (GenericObjectDO rkey, boolean exact, User user)
    throws org.veltaza.dods.access.AccessEvalException {
        String operator = "=";
        if (!exact) {
            operator = "%x%";
        }
        boolean result = false;
        result =
                user.hasQueryAttrAccess("org.veltaza.util.genericstore.data." + "AttributeBoolValueDO", "org.veltaza.util.genericstore.data." + "AttributeBoolValueDO" + ":" + "GENERICOBJECTOID", rkey, operator);
        return (result);
    }

    public boolean hasQueryAttrGENERICOBJECTOIDAccess (GenericObjectDO rkey, String operator, User user)
    throws org.veltaza.dods.access.AccessEvalException {
        boolean result = false;
        result =
                user.hasQueryAttrAccess("org.veltaza.util.genericstore.data." + "AttributeBoolValueDO", "org.veltaza.util.genericstore.data." + "AttributeBoolValueDO" + ":" + "GENERICOBJECTOID", rkey, operator);
        return (result);
    }

    public boolean hasQueryAttrGENERICOBJECTOIDAccess (GenericObjectDO rkey, User user)
    throws org.veltaza.dods.access.AccessEvalException {
        boolean result = false;
        result = user.hasQueryAttrAccess("org.veltaza.util.genericstore.data." + "AttributeBoolValueDO", "org.veltaza.util.genericstore.data." + "AttributeBoolValueDO" + ":" + "GENERICOBJECTOID", rkey, "=");
        return (result);
    }

    /**
     * Handing out the builder forces a database run, because conditions added straight to it never
     * prune cacheHits.
     */
    public QueryBuilder getQueryBuilder () {
        this.hitDatabase();
        return (this.builder);
    }

    /**
     * Cache pruning only removes entries, which acts as AND, so an OR between conditions can only
     * be honored by the database.
     */
    public void or () {
        this.hitDatabase();
        this.builder.addWhereOr();
    }

    /**
     * Grouping is expressed only in SQL, so opening a parenthesis forces a database run.
     */
    public void openParen () {
        this.hitDatabase();
        this.builder.addWhereOpenParen();
    }

    /**
     * Like openParen, this forces a database run before closing the group in the where clause.
     */
    public void closeParen () {
        this.hitDatabase();
        this.builder.addWhereCloseParen();
    }
}
