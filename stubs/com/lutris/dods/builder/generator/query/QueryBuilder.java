// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.dods.builder.generator.query;

import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DatabaseManagerException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds and runs "select <select clause> from <table> [where ...] [order by ...]" for one table.
 * Every value is bound as a parameter. Conditions are joined with AND, or with OR right after
 * addWhereOr(); addWhereOpenParen()/addWhereCloseParen() group them.
 * <p>
 * Operators of addWhere and compare: "=", "!=", "<", "<=", ">", ">=" and the contains form "%x%"
 * (for a String: the column contains the value literally; for any other value the same as "=").
 * A DO compares by its id. A null value gives IS NULL for "=", IS NOT NULL for "!=", and matches
 * nothing for the other operators. Any other operator throws IllegalArgumentException.
 */
public class QueryBuilder {

  private static final List<String> OPERATORS = Arrays.asList("=", "!=", "<", "<=", ">", ">=", "%x%");

  private final String table;
  private final String originalSelectClause;
  private String selectClause;
  private final StringBuilder where = new StringBuilder();
  private final List<Object> params = new ArrayList<Object>();
  private final List<String> orderBy = new ArrayList<String>();
  /** True when the where clause ends in a condition or a closing paren, so the next one needs AND/OR. */
  private boolean needConnector = false;
  private boolean nextIsOr = false;
  private int maxRows = 0;
  private PreparedStatement statement = null;

  // Database match details (setStringMatchDetails) and user string settings.
  private String match = "LIKE";
  private String wildcard = "%";
  private String singleWildcard = "_";
  private String escape = "§";
  private String escapeClause = "ESCAPE '§'";
  private String userWildcard = "*";
  private String userSingleWildcard = "?";
  private String userSingleWildcardEscape = "§";
  private String userWildcardEscape = "§";
  private boolean userAppendWildcard = false;
  private boolean userTrim = false;

  public QueryBuilder(String tableName, String selectClause) {
    table = tableName;
    originalSelectClause = selectClause;
    this.selectClause = selectClause;
  }

  /** Accepted for compatibility; the SQL built here is the same for every database. */
  public void setDatabaseVendor(String vendor) throws DatabaseManagerException {
  }

  /**
   * Sets the SQL match operator, the SQL wildcards and the escape used in LIKE clauses. Both escape
   * arguments name the one escape character; escapeClause follows the LIKE (e.g. "ESCAPE '§'").
   */
  public void setStringMatchDetails(String match, String wildcard, String singleWildcard,
                                    String singleWildcardEscape, String wildcardEscape, String escapeClause) {
    this.match = match;
    this.wildcard = wildcard;
    this.singleWildcard = singleWildcard;
    this.escape = wildcardEscape;
    this.escapeClause = escapeClause;
  }

  public void setUserStringWildcard(String s) { userWildcard = s; }
  public void setUserStringSingleWildcard(String s) { userSingleWildcard = s; }
  public void setUserStringSingleWildcardEscape(String s) { userSingleWildcardEscape = s; }
  public void setUserStringWildcardEscape(String s) { userWildcardEscape = s; }
  public void setUserStringAppendWildcard(boolean b) { userAppendWildcard = b; }
  public void setUserStringTrim(boolean b) { userTrim = b; }
  public String getUserStringWildcard() { return userWildcard; }
  public String getUserStringSingleWildcard() { return userSingleWildcard; }
  public String getUserStringSingleWildcardEscape() { return userSingleWildcardEscape; }
  public String getUserStringWildcardEscape() { return userWildcardEscape; }
  public boolean getUserStringAppendWildcard() { return userAppendWildcard; }
  public boolean getUserStringTrim() { return userTrim; }

  /**
   * Turns a user search string into a LIKE pattern: the user wildcards become the SQL ones ("ab*"
   * gives "ab%", "a?c" gives "a_c"), an escaped user wildcard ("§*") and any SQL wildcard or escape
   * character the user typed are matched literally, then the value is trimmed and a wildcard
   * appended if the settings say so.
   */
  public String convertUserSearchValue(String value) {
    if (value == null)
      return null;
    if (userTrim)
      value = value.trim();
    StringBuilder out = new StringBuilder();
    int i = 0;
    while (i < value.length()) {
      if (startsWith(value, i, userWildcardEscape) && startsWith(value, i + userWildcardEscape.length(), userWildcard)) {
        appendLiteral(out, userWildcard);
        i += userWildcardEscape.length() + userWildcard.length();
      } else if (startsWith(value, i, userSingleWildcardEscape)
                 && startsWith(value, i + userSingleWildcardEscape.length(), userSingleWildcard)) {
        appendLiteral(out, userSingleWildcard);
        i += userSingleWildcardEscape.length() + userSingleWildcard.length();
      } else if (startsWith(value, i, userWildcard)) {
        out.append(wildcard);
        i += userWildcard.length();
      } else if (startsWith(value, i, userSingleWildcard)) {
        out.append(singleWildcard);
        i += userSingleWildcard.length();
      } else {
        appendLiteral(out, value.substring(i, i + 1));
        i++;
      }
    }
    if (userAppendWildcard)
      out.append(wildcard);
    return out.toString();
  }

  /** True if the pattern needs a LIKE: it has an SQL wildcard or an escape (an "=" would keep the escape). */
  public boolean containsWildcards(String value) {
    if (value == null)
      return false;
    for (int i = 0; i < value.length(); i++) {
      if (startsWith(value, i, escape) || startsWith(value, i, wildcard) || startsWith(value, i, singleWildcard))
        return true;
    }
    return false;
  }

  private static boolean startsWith(String s, int i, String part) {
    return part != null && part.length() > 0 && s.startsWith(part, i);
  }

  /** Appends text so that a LIKE matches it literally. */
  private void appendLiteral(StringBuilder out, String text) {
    for (int i = 0; i < text.length(); i++) {
      if (startsWith(text, i, wildcard) || startsWith(text, i, singleWildcard) || startsWith(text, i, escape))
        out.append(escape);
      out.append(text.charAt(i));
    }
  }

  /** Adds "column operator ?" (see the class comment for the operators). */
  public void addWhere(RDBColumn column, Object value, String operator) {
    if (!OPERATORS.contains(operator))
      throw new IllegalArgumentException("Unknown operator: " + operator);
    value = sqlValue(value);
    String name = column.getFullColumnName();
    if (value == null) {
      addCondition(operator.equals("=") ? name + " IS NULL" : operator.equals("!=") ? name + " IS NOT NULL" : "1 = 0");
    } else if (operator.equals("%x%") && value instanceof String) {
      StringBuilder pattern = new StringBuilder(wildcard);
      appendLiteral(pattern, (String) value);
      addCondition(name + " " + match + " ? " + escapeClause, pattern.append(wildcard).toString());
    } else {
      addCondition(name + " " + (operator.equals("%x%") ? "=" : operator) + " ?", value);
    }
  }

  /** Adds "column LIKE ? ESCAPE '§'" with the pattern as given. */
  public void addMatchClause(RDBColumn column, String dbSearchValue) {
    addCondition(column.getFullColumnName() + " " + match + " ? " + escapeClause, dbSearchValue);
  }

  public void addWhereOr() {
    nextIsOr = true;
  }

  public void addWhereOpenParen() {
    connect();
    where.append("(");
    needConnector = false;
  }

  public void addWhereCloseParen() {
    where.append(")");
    needConnector = true;
  }

  private void addCondition(String sql, Object... values) {
    connect();
    where.append(sql);
    params.addAll(Arrays.asList(values));
    needConnector = true;
  }

  private void connect() {
    if (needConnector)
      where.append(nextIsOr ? " OR " : " AND ");
    nextIsOr = false;
  }

  /** Adds an order by column; direction "DESC" sorts descending, anything else ascending. */
  public void addOrderByColumn(String column, String direction) {
    orderBy.add(column + ("DESC".equalsIgnoreCase(direction) ? " DESC" : " ASC"));
  }

  /** Limits the rows a query returns; 0 or less means no limit. */
  public void setMaxRows(int maxRows) {
    this.maxRows = maxRows;
  }

  public String getSelectClause() {
    return selectClause;
  }

  public void setSelectClause(String selectClause) {
    this.selectClause = selectClause;
  }

  /** The SQL text. A count(*) select leaves out the order by. */
  public String getSQL() {
    StringBuilder sql = new StringBuilder("select " + selectClause + " from " + table);
    if (where.length() > 0)
      sql.append(" where ").append(where);
    if (!orderBy.isEmpty() && !selectClause.toLowerCase().contains("count("))
      sql.append(" order by ").append(String.join(", ", orderBy));
    return sql.toString();
  }

  /** Runs the query on conn; the statement stays open until close() or until the connection closes. */
  public ResultSet executeQuery(DBConnection conn) throws SQLException {
    close();
    statement = conn.prepareStatement(getSQL());
    for (int i = 0; i < params.size(); i++)
      statement.setObject(i + 1, params.get(i));
    if (maxRows > 0)
      statement.setMaxRows(maxRows);
    return statement.executeQuery();
  }

  /** Clears where, order, select clause and row limit; the match settings are kept. */
  public void reset() {
    maxRows = 0;
    where.setLength(0);
    params.clear();
    orderBy.clear();
    needConnector = false;
    nextIsOr = false;
    selectClause = originalSelectClause;
  }

  /** Closes the statement opened by executeQuery. */
  public void close() {
    if (statement != null) {
      try {
        statement.close();
      } catch (SQLException e) {
        // The statement is gone either way.
      }
      statement = null;
    }
  }

  /** The value as bound: a DO by its id, null for a DO without one. */
  private static Object sqlValue(Object value) {
    if (value instanceof CoreDO)
      return ((CoreDO) value).getOId() == null ? null : ((CoreDO) value).getOId().toBigDecimal();
    return value;
  }

  /**
   * Applies operator to a (the current value) and b (the criterion) in memory, as addWhere does in the
   * database.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static boolean compare(Object a, Object b, String operator) {
    if (!OPERATORS.contains(operator))
      throw new IllegalArgumentException("Unknown operator: " + operator);
    a = sqlValue(a);
    b = sqlValue(b);
    if (b == null)
      return operator.equals("!=") ? a != null : (operator.equals("=") || operator.equals("%x%")) && a == null;
    if (a == null)
      return false;
    if (operator.equals("%x%") && a instanceof String && b instanceof String)
      return ((String) a).contains((String) b);
    int c;
    if (a instanceof byte[] && b instanceof byte[])
      c = Arrays.compare((byte[]) a, (byte[]) b);
    else
      c = ((Comparable) a).compareTo(b);
    switch (operator) {
      case "!=": return c != 0;
      case "<": return c < 0;
      case "<=": return c <= 0;
      case ">": return c > 0;
      case ">=": return c >= 0;
      default: return c == 0;
    }
  }
}
