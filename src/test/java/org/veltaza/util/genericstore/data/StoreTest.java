/*
 * Builds a type with two objects and reads them back, both by id and through the type's object
 * array. It then adds a string value and a number value to a new object with no transaction and
 * finds each one again through its query.
 */
package org.veltaza.util.genericstore.data;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The store's basic jobs, through the DOs on the default database. */
public class StoreTest {

  @Test
  public void objectsOfATypeAreReadBackByIdAndThroughTheType() throws Exception {
    TypeDefinitionDO type = Fixtures.type("store");
    GenericObjectDO first = Fixtures.object(type);
    GenericObjectDO second = Fixtures.object(type);
    TypeDefinitionDO.refreshCache();

    // The id goes in as a BigDecimal, and the DO returned is separate from first, so matching
    // handles show that the row was read back.
    GenericObjectDO read = GenericObjectDO.createExisting(first.getOId().toBigDecimal());
    assertEquals(first.getHandle(), read.getHandle());
    assertEquals(type.getHandle(), read.getTYPEDEFINITIONOID().getHandle());

    // Gathered into a set so the check ignores the order in which the array returns the objects.
    Set<String> handles = new HashSet<>();
    for (GenericObjectDO object : type.getGenericObjectDOArray()) {
      handles.add(object.getHandle());
    }
    assertEquals(new HashSet<>(Arrays.asList(first.getHandle(), second.getHandle())), handles);
  }

  @Test
  public void valuesAddedWithoutATransactionAreWritten() throws Exception {
    TypeDefinitionDO type = Fixtures.type("notx");
    AttributeDefinitionDO title = Fixtures.attribute("title", "S", null);
    AttributeDefinitionDO size = Fixtures.attribute("size", "N", null);
    GenericObjectDO object = Fixtures.object(type);
    Fixtures.refreshCaches();

    AttributeStringValueDO text = AttributeStringValueDO.createVirgin();
    text.setATTRIBUTEDEFINITIONOID(title);
    text.setSTRINGVALUE("written");
    object.addAttributeStringValueDO(text);
    AttributeNumberValueDO number = AttributeNumberValueDO.createVirgin();
    number.setATTRIBUTEDEFINITIONOID(size);
    number.setNUMBERVALUE(new BigDecimal("7"));
    object.addAttributeNumberValueDO(number);

    // Filtered by the owning object alone, so the one match expected per query rests on the object
    // being new.
    AttributeStringValueQuery texts = new AttributeStringValueQuery();
    texts.setQueryGENERICOBJECTOID(object);
    AttributeStringValueDO[] foundTexts = texts.getDOArray();
    assertEquals(1, foundTexts.length);
    assertEquals("written", foundTexts[0].getSTRINGVALUE());

    AttributeNumberValueQuery numbers = new AttributeNumberValueQuery();
    numbers.setQueryGENERICOBJECTOID(object);
    AttributeNumberValueDO[] foundNumbers = numbers.getDOArray();
    assertEquals(1, foundNumbers.length);
    // compareTo ignores scale, while BigDecimal.equals does not: 7.00 read back would fail equals
    // against 7.
    assertEquals(0, new BigDecimal("7").compareTo(foundNumbers[0].getNUMBERVALUE()));
  }
}
