// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.dods.builder.generator.query;

import java.math.BigDecimal;

/**
 * The value of one column in an RDBRow.
 */
public class RDBColumnValue {

  private final RDBColumn column;
  private final Object value;

  public RDBColumnValue(RDBColumn column, Object value) {
    this.column = column;
    this.value = value;
  }

  public BigDecimal getBigDecimal() {
    return (BigDecimal) value;
  }

  /** True for the column this value belongs to (callers test value.equals(XxxDO.PrimaryKey)). */
  public boolean equals(Object o) {
    return o == column || (o instanceof RDBColumnValue && ((RDBColumnValue) o).column == column);
  }

  public int hashCode() {
    return column.hashCode();
  }
}
