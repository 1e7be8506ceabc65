// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.dods.builder.generator.query;

/**
 * A column of an RDBTable.
 */
public class RDBColumn {

  private final RDBTable table;
  private final String name;

  public RDBColumn(RDBTable table, String columnName) {
    this.table = table;
    name = columnName;
  }

  /** The flag (true for the DOs' data columns) is not used here. */
  public RDBColumn(RDBTable table, String columnName, boolean flag) {
    this(table, columnName);
  }

  /** The qualified name TABLE.COLUMN, as used in SQL. */
  public String getFullColumnName() {
    return table.getName() + "." + name;
  }
}
