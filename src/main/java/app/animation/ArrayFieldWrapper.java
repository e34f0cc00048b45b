/*
 * Reads and replaces one field of a target object through reflection, casting the read value to a
 * stored type. It also grows an array-typed field by copying the old elements into a new array,
 * with a collection added at the end or at the start. appendAll and prependAll both read through
 * getValue and write through setValue, so any reflective failure reaches the caller as k_2. The
 * one-argument form holds a ValuePair instead of a Field; only that form can use setValues, and
 * only the Field forms can use the reflective methods.
 */
package app.animation;

import fc.k_2;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayFieldWrapper {

   public Object target;
   // Holds the reflected Field, or a ValuePair for the single-argument form.
   public final Object field;
   public Object valueType;

   public ArrayFieldWrapper(Object target) {
      this.field = new ValuePair<>();
      this.target = target;
   }

   public ArrayFieldWrapper(Object target, Field field, Class valueType) {
      this.target = target;
      this.field = (Object) field;
      this.valueType = (Object) valueType;
   }

   /**
    * Works only after the one-argument constructor; if a Field is stored, the cast throws
    * ClassCastException.
    */
   public final Object setValues(Object first, Object second) {
      ((ValuePair) this.field).a = first;
      ((ValuePair) this.field).b = second;
      return this.target;
   }

   public ArrayFieldWrapper(Object target, Field field, Class valueType, byte[] arrayMarker) {
      // A zero-length array is built only to get its class, so a String value type is stored as
      // String[] and getValue casts to that array type.
      Class arrayType = Array.newInstance(valueType, 0).getClass();
      this.target = target;
      this.field = (Object) field;
      this.valueType = (Object) arrayType;
   }

   public final void appendAll(Collection collection) {
      Object[] current = (Object[]) this.getValue();
      int index = current == null ? 0 : current.length;
      // The new array takes the field's declared component type, so the field must be array-typed.
      // It has room for both parts: 2 current elements plus 3 added gives length 5, with old
      // elements at 0–1 and new ones at 2–4. A null field counts as empty.
      Object[] combined = (Object[]) Array.newInstance(((Field) this.field).getType().getComponentType(), collection.size() + index);
      if (current != null) {
         System.arraycopy((Object) current, 0, (Object) ((Object[]) combined), 0, current.length);
      }
      Iterator iterator = collection.iterator();
      while (iterator.hasNext()) {
         combined[index++] = iterator.next();
      }
      this.setValue(combined);
   }

   public final void prependAll(Collection collection) {
      Object[] current = (Object[]) this.getValue();
      int index = 0;
      int currentLength = current == null ? index : current.length;
      Object[] combined = (Object[]) Array.newInstance(((Field) this.field).getType().getComponentType(), collection.size() + currentLength);
      if (current != null) {
         // Old elements shift right by the collection size, so with 3 added they start at index 3
         // and the loop fills 0–2.
         System.arraycopy((Object) current, 0, (Object) ((Object[]) combined), collection.size(), current.length);
      }
      Iterator iterator = collection.iterator();
      while (iterator.hasNext()) {
         combined[index++] = iterator.next();
      }
      this.setValue(combined);
   }

   public final Object getValue() {
      try {
         // Any failure, including a failed cast, is rethrown as k_2 with the field name in the
         // message.
         return ((Class) this.valueType).cast(((Field) this.field).get(this.target));
      } catch (Exception e) {
         throw new k_2(String.format("Failed to get value of field %s of type %s on object of type %s", ((Field) this.field).getName(), this.target.getClass().getName(), ((Class) this.valueType).getName()), e);
      }
   }

   public final void setValue(Object object) {
      try {
         ((Field) this.field).set(this.target, object);
         return;
      } catch (Exception e) {
         throw new k_2(String.format((String)"Failed to set value of field %s of type %s on object of type %s", (Object[])new Object[]{((Field)this.field).getName(), this.target.getClass().getName(), ((Class)this.valueType).getName()}), e);
      }
   }
}
