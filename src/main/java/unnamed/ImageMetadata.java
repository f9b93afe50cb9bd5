/*
 * Answers metadata queries over the DirectoryEntry items kept by the BaseList superclass. Lookups
 * scan the entries in list order and return the first match: a field by key, a directory by tag,
 * or a GPS coordinate from the directory with tag -3. getAllItems is overridden to flatten each
 * entry's items, so getEntries calls the superclass version to reach the entries themselves.
 * readDirectories starts every directory read from the header's firstValue offset in the
 * ImageResult.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ImageMetadata extends BaseList implements DirectoryHolder {
   public final ImageResult result;

   /**
    * First entry holding the key wins; returns null if none does.
    */
   public FieldValue findField(EntryKey key) throws CodecException {
      ArrayList entries = this.getEntries();

      for(int i = 0; i < entries.size(); ++i) {
         DirectoryEntry entry = (DirectoryEntry)entries.get(i);
         FieldValue field = entry.findField(key);
         if (null != field) {
            return field;
         }
      }

      return null;
   }

   public TiffDirectories readDirectories() throws FormatException {
      // The same header offset is passed to every readDirectory call.
      int offset = this.result.header.firstValue;
      TiffDirectories results = new TiffDirectories(offset);
      ArrayList entries = this.getEntries();

      for(int i = 0; i < entries.size(); ++i) {
         DirectoryEntry entry = (DirectoryEntry)entries.get(i);
         // An entry is read only if results has no directory for its tag yet, so the first entry
         // per tag wins.
         if (null == results.getDirectory(entry.tag)) {
            ClassBuilder directory = entry.readDirectory(offset);
            results.add(directory);
         }
      }

      return results;
   }

   public ArrayList getAllItems() {
      ArrayList results = new ArrayList();
      // Takes the raw entry list from the superclass and appends each entry's items in order,
      // giving one flat list.
      ArrayList entries = super.getAllItems();

      for(int i = 0; i < entries.size(); ++i) {
         DirectoryEntry entry = (DirectoryEntry)entries.get(i);
         results.addAll(entry.getItems());
      }

      return results;
   }

   public List getAllValues() throws CodecException {
      List values = new ArrayList();
      ArrayList entries = this.getEntries();

      for(int i = 0; i < entries.size(); ++i) {
         DirectoryEntry entry = (DirectoryEntry)entries.get(i);
         values.addAll(entry.getValues());
      }

      return values;
   }

   public ImageMetadata(ImageResult result) {
      this.result = result;
   }

   public GeoCoordinate getGeoCoordinate() throws CodecException {
      // A missing directory or any missing one of the four fields gives null rather than an
      // exception.
      ImageDirectory directory = this.findDirectory(-3);
      if (null == directory) {
         return null;
      } else {
         FieldValue latitudeRefField = directory.findField(Convertible.GPS_LATITUDE_REF);
         FieldValue latitudeField = directory.findField(Convertible.GPS_LATITUDE);
         FieldValue longitudeRefField = directory.findField(Convertible.GPS_LONGITUDE_REF);
         FieldValue longitudeField = directory.findField(Convertible.GPS_LONGITUDE);
         if (latitudeRefField != null && latitudeField != null && longitudeRefField != null && longitudeField != null) {
            String latitudeRef = latitudeRefField.getStringValue();
            // The cast throws ClassCastException if the field holds another array type.
            Rational2[] latitude = (Rational2[])latitudeField.getArrayValue();
            String longitudeRef = longitudeRefField.getStringValue();
            Rational2[] longitude = (Rational2[])longitudeField.getArrayValue();
            // Each coordinate needs exactly three rationals, passed to GeoCoordinate as elements
            // 0, 1, 2; any other length throws CodecException.
            if (latitude.length == 3 && longitude.length == 3) {
               Rational2 latitudeDegrees = latitude[0];
               Rational2 latitudeMinutes = latitude[1];
               Rational2 latitudeSeconds = latitude[2];
               Rational2 longitudeDegrees = longitude[0];
               Rational2 longitudeMinutes = longitude[1];
               Rational2 longitudeSeconds = longitude[2];
               return new GeoCoordinate(latitudeRef, longitudeRef, latitudeDegrees, latitudeMinutes, latitudeSeconds, longitudeDegrees, longitudeMinutes, longitudeSeconds);
            } else {
               throw new CodecException(GoldenSectionMinimizer.unscramble(""));
            }
         } else {
            return null;
         }
      }
   }

   public ImageDirectory findDirectory(int tag) {
      ArrayList entries = this.getEntries();

      for(int i = 0; i < entries.size(); ++i) {
         DirectoryEntry entry = (DirectoryEntry)entries.get(i);
         if (entry.tag == tag) {
            // Returns the first entry with a matching tag, converted by
            // DirectoryEntry.toDirectory.
            return DirectoryEntry.toDirectory(entry);
         }
      }

      return null;
   }

   /**
    * Calls the superclass getAllItems, bypassing the flattening override, so callers get
    * DirectoryEntry objects.
    */
   public ArrayList getEntries() {
      return super.getAllItems();
   }
}
