/*
 * Builds a small data set through the generic store's data objects and prints what it reads back,
 * using only the overloads that take no User. main defines a type, an enum type with a begin and
 * an end value joined by one transition, and three attribute definitions tagged "S", "E" and "N".
 * After refreshing the definition caches it stores two objects, each with one string, one enum and
 * one number value. It then lists them, runs a pattern query on titles and deletes the second
 * object. The order matters because values point at definitions and objects that must already
 * exist.
 */
package org.veltaza.util.genericstore;

import java.math.BigDecimal;

import org.veltaza.util.genericstore.data.AttributeDefinitionDO;
import org.veltaza.util.genericstore.data.AttributeEnumValueDO;
import org.veltaza.util.genericstore.data.AttributeNumberValueDO;
import org.veltaza.util.genericstore.data.AttributeNumberValueQuery;
import org.veltaza.util.genericstore.data.AttributeStringValueDO;
import org.veltaza.util.genericstore.data.AttributeStringValueQuery;
import org.veltaza.util.genericstore.data.EnumTypeDefinitionDO;
import org.veltaza.util.genericstore.data.EnumValueDefinitionDO;
import org.veltaza.util.genericstore.data.GenericObjectDO;
import org.veltaza.util.genericstore.data.StateTransitionDO;
import org.veltaza.util.genericstore.data.TypeDefinitionDO;

/**
 * Uses the library the way a caller does, on the default database: defines a type, an enum type
 * with two values and a transition, and two attribute definitions; stores two objects with values;
 * reads them back; deletes one object.
 */
public class Example {

  public static void main(String[] args) throws Exception {
    TypeDefinitionDO type = TypeDefinitionDO.createVirgin();
    type.setKEYVALUE("ticket");
    type.setSHORTNAME("ticket");
    type.setLONGNAME("Support ticket");
    type.setXMLNAME("ticket");
    type.commit();

    EnumTypeDefinitionDO states = EnumTypeDefinitionDO.createVirgin();
    states.setKEYVALUE("state");
    states.setSHORTNAME("state");
    states.setLONGNAME("Ticket state");
    states.setXMLNAME("state");
    states.commit();
    // "open" is flagged as a begin state and "closed" as an end state; both are attached to the
    // states type rather than committed here.
    EnumValueDefinitionDO open = enumValue(states, "open", true, false);
    EnumValueDefinitionDO closed = enumValue(states, "closed", false, true);

    // The transition is given its target, closed, and is then attached to open through the
    // from-side add method.
    StateTransitionDO close = StateTransitionDO.createVirgin();
    close.setENUMVALUEDEFINITIONTOOID(closed);
    open.addStateTransitionDO_ENUMVALUEDEFINITIONFROMOID(close);

    // The kind tags line up with the string, enum and number values that ticket() creates; only
    // the enum attribute carries an enum type, the others pass null.
    AttributeDefinitionDO title = attribute("title", "S", null);
    AttributeDefinitionDO state = attribute("state", "E", states);
    AttributeDefinitionDO hours = attribute("hours", "N", null);

    // The definition classes answer from class-wide caches: rows committed after a class
    // loaded are seen once its cache is refreshed.
    TypeDefinitionDO.refreshCache();
    EnumTypeDefinitionDO.refreshCache();
    EnumValueDefinitionDO.refreshCache();
    StateTransitionDO.refreshCache();
    AttributeDefinitionDO.refreshCache();

    // Hours are passed as text so that BigDecimal keeps them exact, here "1.5" and "3".
    GenericObjectDO first = ticket(type, "Printer jams", open, title, state, hours, "1.5");
    GenericObjectDO second = ticket(type, "Screen flickers", closed, title, state, hours, "3");

    System.out.println("Objects of type " + type.getKEYVALUE() + ": " + type.getGenericObjectDOArrayCount());
    for (GenericObjectDO object : type.getGenericObjectDOArray()) {
      // Each object is read as having one value of each kind, as ticket() gives it.
      // stripTrailingZeros with toPlainString prints 1.50 as "1.5" and 30 as "30" rather than
      // "3E+1".
      System.out.println("  object " + object.getHandle()
          + " title=" + object.getAttributeStringValueDO().getSTRINGVALUE()
          + " state=" + object.getAttributeEnumValueDO().getENUMVALUEDEFINITIONOID().getKEYVALUE()
          + " hours=" + object.getAttributeNumberValueDO().getNUMBERVALUE().stripTrailingZeros().toPlainString());
    }
    // Index 0 needs at least one outgoing transition; open has the one attached above.
    System.out.println("Transitions from " + open.getKEYVALUE() + ": "
        + open.getStateTransitionDOArray_ENUMVALUEDEFINITIONFROMOIDCount()
        + " (to " + open.getStateTransitionDOArray_ENUMVALUEDEFINITIONFROMOID()[0].getENUMVALUEDEFINITIONTOOID().getKEYVALUE() + ")");

    // The pattern is matched against the stored title values, and each match leads back to its
    // owning object.
    AttributeStringValueQuery query = new AttributeStringValueQuery();
    query.setUserMatchSTRINGVALUE("*jams");
    for (AttributeStringValueDO match : query.getDOArray()) {
      System.out.println("Title matching *jams: object " + match.getGENERICOBJECTOID().getHandle());
    }

    // The delete without a User runs in its own transaction; the counts printed next show what
    // remains of the type's objects and of the title and hours values.
    second.delete();
    System.out.println("After deleting object " + second.getHandle() + ": "
        + type.getGenericObjectDOArrayCount() + " object left, "
        + new AttributeStringValueQuery().getCount() + " title and "
        + new AttributeNumberValueQuery().getCount() + " hours value left; first object is "
        + first.getHandle());
  }

  /**
   * Attaches the value to its enum type instead of committing it here; begin and end set the two
   * state flags.
   */
  private static EnumValueDefinitionDO enumValue(EnumTypeDefinitionDO type, String name,
                                                 boolean begin, boolean end) throws Exception {
    EnumValueDefinitionDO value = EnumValueDefinitionDO.createVirgin();
    value.setKEYVALUE(name);
    value.setSHORTNAME(name);
    value.setLONGNAME(name);
    value.setXMLNAME(name);
    value.setBEGINSTATE(begin);
    value.setENDSTATE(end);
    type.addEnumValueDefinitionDO(value);
    return value;
  }

  /**
   * Commits each definition at once so that values created later can refer to it.
   */
  private static AttributeDefinitionDO attribute(String name, String kind, EnumTypeDefinitionDO enumType)
      throws Exception {
    AttributeDefinitionDO definition = AttributeDefinitionDO.createVirgin();
    definition.setKEYVALUE(name);
    definition.setSHORTNAME(name);
    definition.setLONGNAME(name);
    definition.setXMLNAME(name);
    definition.setATTRTYPE(kind);
    definition.setENUMTYPEDEFINITIONOID(enumType);
    definition.commit();
    return definition;
  }

  /**
   * The object is attached to the type first. Each value is then tied to its definition before it
   * is added to the object. new BigDecimal throws NumberFormatException if spent is not a number.
   */
  private static GenericObjectDO ticket(TypeDefinitionDO type, String text, EnumValueDefinitionDO status,
                                        AttributeDefinitionDO title, AttributeDefinitionDO state,
                                        AttributeDefinitionDO hours, String spent) throws Exception {
    GenericObjectDO object = GenericObjectDO.createVirgin();
    type.addGenericObjectDO(object);

    AttributeStringValueDO titleValue = AttributeStringValueDO.createVirgin();
    titleValue.setATTRIBUTEDEFINITIONOID(title);
    titleValue.setSTRINGVALUE(text);
    object.addAttributeStringValueDO(titleValue);

    AttributeEnumValueDO stateValue = AttributeEnumValueDO.createVirgin();
    stateValue.setATTRIBUTEDEFINITIONOID(state);
    stateValue.setENUMVALUEDEFINITIONOID(status);
    object.addAttributeEnumValueDO(stateValue);

    AttributeNumberValueDO hoursValue = AttributeNumberValueDO.createVirgin();
    hoursValue.setATTRIBUTEDEFINITIONOID(hours);
    hoursValue.setNUMBERVALUE(new BigDecimal(spent));
    object.addAttributeNumberValueDO(hoursValue);
    return object;
  }
}
