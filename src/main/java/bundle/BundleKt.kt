/*
 * Builds an Android Bundle from key/value pairs, choosing the typed put method that matches each
 * value's runtime type. The branches are tried in a fixed order: null, scalars, references,
 * arrays, Serializable, and then version-gated types. Pairs are written in order, so a repeated
 * key keeps its last value. A value that no branch accepts throws IllegalArgumentException.
 */
package bundle

import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * Creates a [Bundle] holding the given key/value pairs.
 */
public fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
  for ((key, value) in pairs) {
    // Bundle is itself Parcelable, so its branch precedes Parcelable and stores it with putBundle.
    when (value) {
      null -> putString(key, null) // Any nullable type will suffice.

      // Scalars
      is Boolean -> putBoolean(key, value)
      is Byte -> putByte(key, value)
      is Char -> putChar(key, value)
      is Double -> putDouble(key, value)
      is Float -> putFloat(key, value)
      is Int -> putInt(key, value)
      is Long -> putLong(key, value)
      is Short -> putShort(key, value)

      // References
      is Bundle -> putBundle(key, value)
      is CharSequence -> putCharSequence(key, value)
      is Parcelable -> putParcelable(key, value)

      // Scalar arrays
      is BooleanArray -> putBooleanArray(key, value)
      is ByteArray -> putByteArray(key, value)
      is CharArray -> putCharArray(key, value)
      is DoubleArray -> putDoubleArray(key, value)
      is FloatArray -> putFloatArray(key, value)
      is IntArray -> putIntArray(key, value)
      is LongArray -> putLongArray(key, value)
      is ShortArray -> putShortArray(key, value)

      // Reference arrays
      is Array<*> -> {
        @Suppress("UNCHECKED_CAST") // Checked by reflection.
        when {
          value.isArrayOf<Parcelable>() -> putParcelableArray(key, value as Array<Parcelable?>)
          // Tested before CharSequence because String is a CharSequence, so a String array goes
          // through putStringArray.
          value.isArrayOf<String>() -> putStringArray(key, value as Array<String?>)
          value.isArrayOf<CharSequence>() -> putCharSequenceArray(key, value as Array<CharSequence?>)
          // Any other array whose element type is Serializable is stored whole as one Serializable
          // value.
          value.isArrayOf<Serializable>() -> putSerializable(key, value)
          else -> {
            val valueType = value.javaClass.componentType?.canonicalName
            throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
          }
        }
      }

      // Last resort. Also we must check this after Array<*> as all arrays are
      // serializable.
      is Serializable -> putSerializable(key, value)

      else -> when {
        // Below these SDK levels, IBinder, Size and SizeF values fall through to the exception.
        Build.VERSION.SDK_INT >= 18 && value is IBinder -> putBinder(key, value)

        Build.VERSION.SDK_INT >= 21 && value is Size -> putSize(key, value)
        Build.VERSION.SDK_INT >= 21 && value is SizeF -> putSizeF(key, value)

        else -> {
          val valueType = value.javaClass.canonicalName
          throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
        }
      }
    }
  }
}
