/*
 * Defines a factory that builds a serializer from the serializers of a type's arguments. There are
 * two fixed implementations. NullSerializerFactory ignores the arguments and always returns null.
 * ThrowingSerializerFactory throws on every call.
 */
package app.serializer.type

import kotlinx.serialization.KSerializer as TypeSerializer

abstract class SerializerFactory {
    /**
     * Returns the serializer for a type.
     *
     * @param typeArgumentsSerializers The serializers of the type arguments.
     */
    abstract fun createSerializer(
        typeArgumentsSerializers: List<TypeSerializer<*>?>
    ): TypeSerializer<*>?

    class NullSerializerFactory : SerializerFactory() {

        override fun createSerializer(
            typeArgumentsSerializers: List<TypeSerializer<*>?>
        ): TypeSerializer<*>? {
            return null
        }

        // Equality depends only on the type, so all NullSerializerFactory instances are equal.
        // hashCode is taken from the class, so equal instances share it.
        override fun equals(other: Any?): Boolean {
            if (other is NullSerializerFactory) {
                return true
            }

            return false
        }

        override fun hashCode(): Int {
            return NullSerializerFactory::class.hashCode()
        }
    }

    class ThrowingSerializerFactory : SerializerFactory() {

        override fun createSerializer(
            typeArgumentsSerializers: List<TypeSerializer<*>?>
        ): TypeSerializer<*>? {
            // Casting null and applying !! throws a NullPointerException from the !! itself, so
            // this never returns.
            throw (null as NullPointerException?)!!
        }
    }
}
