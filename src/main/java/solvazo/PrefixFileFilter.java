/*
 * File filter that accepts only regular files whose normalized lowercase name starts with the
 * normalized prefix and ends with one of two suffixes.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

import solvazo.settings.RenderPreset;

import unnamed.FileNameTexts;

class PrefixFileFilter implements FileFilter {
  final String prefix;
  final MainWindow owner;

  @Override
  public boolean accept(File file) {
    // Directories are rejected before any name handling.
    if (file.isDirectory()) {
      return false;
    } else {
      // Name and prefix are lowercased and pass through the same regex replacement, so the prefix
      // test ignores case.
      String name = file.getName().toLowerCase().replaceAll(FileNameTexts.decode(""), RenderPreset.decodeText((Object) ""));
      String normalizedPrefix = this.prefix.toLowerCase().replaceAll(FileNameTexts.decode(""), RenderPreset.decodeText((Object) ""));
      return name.startsWith(normalizedPrefix) && (name.toLowerCase().endsWith(FileNameTexts.decode("")) || name.toLowerCase().endsWith(RenderPreset.decodeText((Object) "")));
    }
  }

  PrefixFileFilter(MainWindow owner, String prefix) {
    this.owner = owner;
    this.prefix = prefix;
  }
}
