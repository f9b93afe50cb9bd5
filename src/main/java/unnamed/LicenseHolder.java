/*
 * Verifies the licence once, in the constructor. load builds a TrueLicense manager from the
 * LicenseContext, with its state kept in the user preferences node of the context's resource
 * class. If verifying fails, a licence file found by name is installed when it exists. Every
 * getter reads the cached content and gives empty text or null when none was loaded; nothing is
 * verified again later.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.prefs.Preferences;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

import de.schlichtherle.license.DefaultCipherParam;
import de.schlichtherle.license.DefaultLicenseParam;
import de.schlichtherle.license.KeyStoreParam;
import de.schlichtherle.license.LicenseContent;
import de.schlichtherle.license.LicenseManager;

import solvazo.Logger;

/**
 * The program's licence: verified with TrueLicense against the public key store of the {@link LicenseContext}.
 * Without a valid licence the program is not activated and runs in its unlicensed mode.
 */
public class LicenseHolder {
    private final LicenseContext context;
    private LicenseManager manager;
    private LicenseContent content;

    public LicenseHolder(LicenseContext context) {
        this.context = context;
        load();
    }

    private void load() {
        final LicenseContext ctx = context;
        // The manager gets a fresh stream from the context each time it asks for the key store.
        KeyStoreParam keyStore = new KeyStoreParam() {
            public InputStream getStream() throws IOException {
                return ctx.openKeyStream();
            }

            public String getAlias() {
                return ctx.getVendorName();
            }

            public String getStorePwd() {
                return ctx.getKeyAlgorithm();
            }

            public String getKeyPwd() {
                return null;
            }
        };
        manager = new LicenseManager(new DefaultLicenseParam(ctx.getApplicationId(),
                Preferences.userNodeForPackage(ctx.getResourceClass()), keyStore, new DefaultCipherParam(ctx.getSignatureAlgorithm())));
        // Cleared first so that a failed verify and install leave the holder unactivated.
        content = null;
        try {
            content = manager.verify();
        } catch (Exception notInstalled) {
            File file = licenseFile();
            if (file.isFile()) {
                try {
                    content = manager.install(file);
                    // The context is told only after an install succeeds.
                    ctx.onLicenseChanged();
                } catch (Exception invalid) {
                    // A failed install is only logged; content stays null, so isActivated is
                    // false.
                    Logger.warn("" + invalid.getMessage());
                }
            }
        }
    }

    // the licence file, in the user's home folder unless its name is a full path
    private File licenseFile() {
        File file = new File(context.getLicenseFileName());
        // A relative name such as lic.key is looked up in the user.home folder; an absolute name
        // is used as it stands.
        return file.isAbsolute() ? file : new File(System.getProperty("user.home"), context.getLicenseFileName());
    }

    // a licence is installed and has not run out
    public boolean isActivated() {
        if (content == null) {
            return false;
        }
        // With no end date the licence never runs out; otherwise it holds until that moment
        // passes.
        Date notAfter = content.getNotAfter();
        return notAfter == null || notAfter.after(new Date());
    }

    /**
     * Value of the first holder name part whose type matches, ignoring case, so CN=X,O=Y gives Y
     * for O; null without content, holder, match or a parseable name.
     */
    private String holderPart(String type) {
        if (content == null || content.getHolder() == null) {
            return null;
        }
        X500Principal holder = content.getHolder();
        try {
            for (Rdn rdn : new LdapName(holder.getName()).getRdns()) {
                if (rdn.getType().equalsIgnoreCase(type)) {
                    return rdn.getValue().toString();
                }
            }
        } catch (InvalidNameException e) {
            return null;
        }
        return null;
    }

    public String getLicenseeName() {
        String name = holderPart("CN");
        return name == null ? "" : name;
    }

    public String getCompanyName() {
        String company = holderPart("O");
        return company == null ? "" : company;
    }

    public boolean hasCompanyName() {
        return !getCompanyName().trim().isEmpty();
    }

    public String getLicenseType() {
        return content == null || content.getConsumerType() == null ? "" : content.getConsumerType();
    }

    public String getEdition() {
        return content == null || content.getInfo() == null ? "" : content.getInfo();
    }

    public Date getExpiryDate() {
        return content == null ? null : content.getNotAfter();
    }

    /**
     * Activated licences count as lifetime or subscription by whether an end date is set.
     */
    public boolean isLifetime() {
        return isActivated() && content.getNotAfter() == null;
    }

    public boolean isSubscription() {
        return isActivated() && content.getNotAfter() != null;
    }

    public boolean isTrial() {
        return !isActivated();
    }
}
