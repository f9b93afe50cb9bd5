/*
 * Finds ExtensionProvider implementations listed in META-INF/services files and uses them for two
 * things: named values for objects, and filtered bean property descriptors for classes. Before
 * each lookup, providers are loaded lazily, once per context class loader and once per service
 * file URL. getValue picks the first provider that matches the object's class and the property
 * name. It then serves the value from a per-object cache in a WeakHashMap, so cache entries do not
 * keep their reference objects alive. The static accessors delegate to one shared instance, whose
 * lookup methods are synchronized on it.
 */
package unnamed;

import java.beans.BeanInfo;
import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ExtensionRegistry {
    /**
     * Each list holds one entry per provider and name pair already computed for that reference.
     */
    private final Map<Object, List<CachedEntry>> valueCache;
    /**
     * Order is load order, and findProvider returns the first match, so an earlier provider
     * shadows a later one.
     */
    private final List<ExtensionProvider> providers = new ArrayList<>();
    /**
     * Class loaders already scanned for service files.
     */
    private final Set<ClassLoader> loadedLoaders = new HashSet<>();
    private final static ExtensionRegistry instance = new ExtensionRegistry();
    /**
     * Service file URLs already read, so a file visible through two loaders does not register its
     * providers twice.
     */
    private final Set<URL> loadedUrls = new HashSet<URL>();

    //-------------------------------------------------------------------------------------------
    /**
     * Gets cached value from a {@link ExtensionProvider} service.
     *
     * @param reference
     * @param name
     * @return the provided value if available, otherwise {@code null}
     */
    public synchronized Object getCachedValue(Object reference, String name) {
    	// Null arguments are rejected before any service loading happens.
    	if (reference == null || name == null) {
            throw new IllegalArgumentException();
        }
        ensureServicesLoaded();
        // Interning lets the cache compare names with == in the loop below.
        name = name.intern();

        ExtensionProvider provider = findProvider(reference, name);
        // With no matching provider, the result is null and nothing is cached.
        if (provider == null) {
            return null;
        }
        List<CachedEntry> values = valueCache.get(reference);
        Object value;
        if (values != null) {
            // Walks backwards so that removing an entry does not shift indices still to be
            // visited; any entry whose getValue returns null is pruned, so that pair is computed
            // again.
            for (int i = values.size() - 1; i >= 0; i--) {
                CachedEntry entry = values.get(i);
                value = entry.getValue();
                if (value == null) {
                    values.remove(i);
                } else {
                    if (entry.getProvider() == provider && entry.getName() == name) {
                        return value;
                    }
                }
            }
        } else {
            values = new ArrayList<CachedEntry>(1);
            valueCache.put(reference, values);
        }
        // On a miss, the provider computes the value and a new entry is appended for this provider
        // and name.
        value = provider.provide(reference, name);
        values.add(new CachedEntry(name, provider, value));
        return value;
    }
    
    //-------------------------------------------------------------------------------------------
    private synchronized List<PropertyDescriptor> findPropertyDescriptors(Class<?> clazz) {
        // A null class is an error rather than an empty result.
        if (clazz == null) {
            throw new IllegalArgumentException(com.drew.metadata.xmp.nUl.K(""));
        }
        ensureServicesLoaded();
        List<PropertyDescriptor> retval = new ArrayList<PropertyDescriptor>();
        // Every provider contributes. Each maps the class to one it can introspect, and only
        // properties the provider matches against the original class are kept. Equal names from
        // two providers both appear.
        for (ExtensionProvider provider : providers) {
            Class<?> resolvedClass = provider.resolveClass(clazz);
            if (resolvedClass != null) {
                BeanInfo beanInfo = getBeanInfo(resolvedClass);
                if (beanInfo != null) {
                    PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
                    if (propertyDescriptors != null) {
                        for (PropertyDescriptor pd : propertyDescriptors) {
                            if (provider.matchesProperty(clazz, pd.getName())) {
                                retval.add(pd);
                            }
                        }
                    }
                }
            }
        }

        return retval;
    }
    
	/**
	 * Introspects the class directly, without providers. Each property descriptor gets its type
	 * under "type" and TRUE under "resolvableAtDesignTime". Any introspection failure gives an
	 * empty list.
	 */
	private List<FeatureDescriptor> getFeatureDescriptors(Class<?> clazz) {
		BeanInfo beanInfo = null;

		try {
			beanInfo = Introspector.getBeanInfo(clazz);
		} catch (Exception e) {
			// Do nothing.
		}

		if (beanInfo == null) {
			return Collections.emptyList();
		}

		List<FeatureDescriptor> descriptors = new ArrayList<FeatureDescriptor>(beanInfo.getPropertyDescriptors().length);

		for (PropertyDescriptor propDesc : beanInfo.getPropertyDescriptors()) {
			// An indexed property without plain access reports a null type, so it gets no "type"
			// attribute.
			if (propDesc.getPropertyType() != null) {
				propDesc.setValue("type", propDesc.getPropertyType());
			}
			propDesc.setValue("resolvableAtDesignTime", Boolean.TRUE);
			descriptors.add(propDesc);
		}

		return descriptors;
	}


    //-------------------------------------------------------------------------------------------
    private ExtensionProvider findProvider(Object obj, String property) {
        // Matching uses the object's runtime class, and the first provider in load order wins.
        Class<?> clazz = obj.getClass();
        for (ExtensionProvider provider : providers) {
            if (provider.matchesProperty(clazz, property)) {
                return provider;
            }
        }
        return null;
    }
    
   //---- Services lookup

    //-------------------------------------------------------------------------------------------
    private void ensureServicesLoaded() {
        // Scanning is keyed by the calling thread's context class loader, so a thread with another
        // loader triggers a new scan that can add providers.
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        if (!loadedLoaders.contains(classLoader)) {
            // The loader is marked before scanning, so a scan that fails part way is not repeated.
            loadedLoaders.add(classLoader);
            loadServices(classLoader);
        }
    }
    
    //-------------------------------------------------------------------------------------------
    private void loadServices(ClassLoader loader) {
        // Standard service-file location, named after the provider interface's fully qualified
        // name.
        String prefix = "META-INF/services/";
        String fileName = prefix + ExtensionProvider.class.getName();
        try {
            // An I/O failure while listing resources is ignored, leaving the providers loaded so
            // far.
            Enumeration<URL> urls = loader.getResources(fileName);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (!loadedUrls.contains(url)) {
                    loadedUrls.add(url);
                    loadServiceFile(url);
                }
            }
        } catch (IOException e) {
            // Do nothing
        }
    }
    
    //-------------------------------------------------------------------------------------------
    /** Loads the services from one file. */
    private void loadServiceFile(URL url) {
        InputStream in = null;
        BufferedReader reader = null;
        try {
            in = url.openStream();
            reader = new BufferedReader(new InputStreamReader(in, TimelapseEvent.decodeString("")));
            String name;
            // Each line is taken as one class name. Class.forName resolves it through this class's
            // own loader, not the loader being scanned. Classes that cannot be found, accessed or
            // instantiated are skipped.
            while ((name = reader.readLine()) != null) {
                try {
                    Class<?> clazz = Class.forName(name);
                    ExtensionProvider provider = (ExtensionProvider) clazz.newInstance();
                    providers.add(provider);
                } catch (IllegalAccessException e) {
                } catch (InstantiationException e) {
                } catch (ClassNotFoundException e) {
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Do nothing
        } catch (IOException e) {
            // Do nothing
        }
        // Runs after the loop or after a caught I/O failure; closing the reader also closes the
        // URL stream.
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                // Ignore
            }
        }
    }

    //-------------------------------------------------------------------------------------------
    private static BeanInfo getBeanInfo(Class<?> clazz) {
        // Turns an introspection failure into null, which findPropertyDescriptors treats as no
        // properties.
        try {
            return Introspector.getBeanInfo(clazz);
        } catch (IntrospectionException e) {
            return null;
        }
    }
    
    //-------------------------------------------------------------------------------------------
    public static List<PropertyDescriptor> getPropertyDescriptors(Class<?> clazz) {
        // Delegates to the shared instance, so providers loaded here also serve getValue.
        return instance.findPropertyDescriptors(clazz);
    }
    
    //-------------------------------------------------------------------------------------------
    public static Object getValue(Object reference, String name) {
        // Delegates to the shared instance and its synchronized, cached lookup.
        return instance.getCachedValue(reference, name);
    }

    //-------------------------------------------------------------------------------------------
    public ExtensionRegistry() {
        valueCache = new WeakHashMap<Object, List<CachedEntry>>();
    }

}
