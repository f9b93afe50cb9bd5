package unnamed;

import de.schlichtherle.license.LicenseContent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import solvazo.SolvaZoMain;
import solvazo.Logger;
import solvazo.Messages;

/**
 * Reads and checks a license through a LicenseEngine that is built on a lazily created parameter
 * store. loadLicense and verify fill licenseContent, and most getters then read positional tokens
 * of its info string, split on the comma separator: token 0 is the customer name, 1 the version
 * name, 2 the license type, 3 the build number, 4 the organization and 5 an optional extra. The
 * owner and title come from the holder name instead. Every engine call first runs initialize. The
 * summary and description builders read mostly from the global instance held by SolvaZoMain, not
 * from this one.
 */
public class LicenseChecker {

    /**
     * Created once, on the first initialize, and kept afterwards.
     */
    de.schlichtherle.license.KeyStoreParam licenseManager;

    /**
     * Replaced with a new wrapper on every initialize.
     */
    de.schlichtherle.license.KeyStoreParam licenseHandler;

    /**
     * Null until loadLicense or verify succeeds; a failed call leaves the previous value in place.
     * The token getters check it for null first.
     */
    private LicenseContent licenseContent;
    /**
     * Parameter object passed to each new LicenseEngine; created once and shared by all later
     * engines.
     */
    private de.schlichtherle.license.LicenseParam store;
    de.schlichtherle.license.CipherParam licenseParams;
    /**
     * Set to "" by initialize, and to the exception message when a load or verify fails.
     */
    private String errorMessage;

    private static final int DEFAULT_LIMIT = 21;

    /**
     * Notified through onLicenseChanged when verify throws.
     */
    public LicenseContext callback;

    private void initLicenseManager() {
        licenseManager = new LicenseSourceAdapter(this);
    }

    /**
     * Builds a fresh engine and calls reset. It returns true only if reset throws nothing. A
     * failure is printed to standard error and is not stored in errorMessage.
     */
    public boolean install() {
        boolean success = false;
        initialize();

        LicenseEngine pCipherParam = new LicenseEngine(store);

        try {
            pCipherParam.reset();
            success = true;

        } catch (Exception e) {

            e.printStackTrace();
        }

        return success;
    }

    public String getSummary() {
        String summary = "";

        // A non-empty organization gets a trailing comma and space so that it reads before the
        // owner; an empty one adds nothing.
        String organization = SolvaZoMain.licenseChecker.getOrganization().trim();

        if(!organization.isEmpty()) {
            organization += ", ";
        }

        // Needs a loaded license, or getNotAfter is called on null.
        Date notAfter = SolvaZoMain.licenseChecker.getLicenseContent().getNotAfter();
        Calendar cal = Calendar.getInstance();
        // Clearing first makes the cutoff exactly midnight on 1 January 2060 (Calendar months are
        // zero-based). A notAfter after it is shown as a restriction text with the build number
        // instead of the date.
        cal.clear();
        cal.set(2060, 0, 1);

        final Date issued = getLicenseContent().getIssued();
        // The issue date is formatted with a pattern taken from TextKeys.
        SimpleDateFormat sdf = new SimpleDateFormat(TextKeys.decode(""));
        String issuedString = sdf.format(issued);

        summary = "<html><div><b>" + SolvaZoMain.licenseChecker.getHolderTitle() + "" + organization + SolvaZoMain.licenseChecker.getOwner() + ""
                + Messages.translate(new EncodedText(new long[]{4646416158802212953L,6090865643996642103L}).toString()) + ": " + SolvaZoMain.licenseChecker.getCustomerName() + "";

        // When isValidIssueWindow holds, this appends the app title, the subject, the build number
        // and the license type; otherwise it appends only the build number.
        summary +=   Messages.translate(new EncodedText(new long[]{7276086281224024409L,325818237651014470L,-3097313328142097876L}).toString()) +""
                + SolvaZoMain.licenseChecker.getLicenseContent().getSubject() + " " + (LicenseChecker.this.isValidIssueWindow() ?
                (SolvaZoMain.appTitle + "" +
                        Messages.translate(new EncodedText(new long[]{-7933407974185185215L,-6517433704445219173L,-3313545475949807972L}).toString()) + " " +  SolvaZoMain.licenseChecker.getLicenseContent().getSubject()
                        + " " + SolvaZoMain.licenseChecker.getBuildNumber()) + " " + SolvaZoMain.licenseChecker.getLicenseType() + ")" : (SolvaZoMain.licenseChecker.getBuildNumber())) + "";

        summary += Messages.translate(new EncodedText(new long[]{6707042751883683197L,149973248005281130L,1769553860412319374L}).toString()) + "" + TimeFormat.formatLabel(SolvaZoMain.licenseChecker.getLicenseType()) + "";
        summary += Messages.translate(new EncodedText(new long[]{}).toString()) + ": " + SolvaZoMain.licenseChecker.getVersionName() + "";

        summary += Messages.translate(new EncodedText(new long[]{-1675246338536352229L,3021470465827220436L,413507945366308328L}).toString()) + "" + (notAfter.after(cal.getTime()) ?
                (Messages.translate(new EncodedText(new long[]{-2177165023974842585L,904128282639873149L,-2029822880703432646L}).toString()) + " " +
                        new EncodedText(new long[]{-3113829672353812180L,5083051228302838897L,-8267958236128291902L}).toString() +
                        " " + SolvaZoMain.licenseChecker.getBuildNumber()) : notAfter) + "";

        summary += Messages.translate(new EncodedText(new long[]{5714733631196296399L,-1586062892787121848L}).toString()) + ": " + issuedString + "";

        // getExtra adds token 5 when it exists, and also prints the raw info string to standard
        // output.
        summary += getExtra();

        return summary;
    }

    public LicenseContent getLicenseContent() {
        return licenseContent;
    }

    /**
     * Builds a fresh engine and loads the file at the given path. On failure it logs the message,
     * keeps it in errorMessage and leaves licenseContent as it was.
     */
    public boolean loadLicense(String licensePath) {

        boolean isSuccessful = false;

        initialize();

        LicenseEngine cipherParam = new LicenseEngine(store);

        File licenseFile = new File(licensePath);

        try {
            licenseContent = cipherParam.load(licenseFile);
            isSuccessful = true;

        } catch (Exception e) {
            Logger.log(new EncodedText(new long[]{}).toString() + e.getMessage());
            errorMessage = e.getMessage();
            isSuccessful = false;
        }

        return isSuccessful;
    }

    /**
     * Returns 0 when there is no content or info, or when token 3 is not numeric. Token 3 is
     * trimmed before parsing, so " 42 " gives 42. The info must split into at least four tokens.
     */
    public int getBuildNumber() {
        int buildNumber = 0;

        if(getLicenseContent() == null) {
            return buildNumber;
        }

        if(getLicenseContent().getInfo() == null)  {
            return buildNumber;
        }

        String info = getLicenseContent().getInfo();
        String[] tokens = ( TimeFormat.split(info, getSeparator()));

        try {
            buildNumber = Integer.parseInt(tokens[3].trim());
        } catch (NumberFormatException ex) {
            return 0;
        }

        return buildNumber;
    }

    /**
     * Plain-text form of the summary, with comma separators and one newline. The organization is
     * included only when the license type, lowercased, equals a fixed text.
     */
    public String getFullDescription() {
        String organization = SolvaZoMain.licenseChecker.getLicenseType().toLowerCase().equals(new EncodedText(new long[]{3867461851169519139L,7468317236907696733L,-2666410216773504669L}).toString()) ? SolvaZoMain.licenseChecker.getOrganization() + ", " : "";

        String fullDescription = "";

        Date notAfter = SolvaZoMain.licenseChecker.getLicenseContent().getNotAfter();
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(2060, 0, 1);

        // Uses the same 2060 cutoff as getSummary. A date before it is shown through
        // Date.toString.
        String restriction = (notAfter.after(cal.getTime()) ?
                Messages.translate(new EncodedText(new long[]{-2177165023974842585L,904128282639873149L,-2029822880703432646L}).toString()) + " " +
                        new EncodedText(new long[]{-3113829672353812180L,5083051228302838897L,-8267958236128291902L}).toString() +
                        " " + SolvaZoMain.licenseChecker.getBuildNumber() : (notAfter.toString()));

        fullDescription = 	SolvaZoMain.licenseChecker.getHolderTitle() + ", " +
                organization +
                SolvaZoMain.licenseChecker.getOwner() + ", " +
                Messages.translate(new EncodedText(new long[]{4646416158802212953L,6090865643996642103L}).toString()) + ": " + SolvaZoMain.licenseChecker.getCustomerName() + "\n" +
                Messages.translate(new EncodedText(new long[]{7276086281224024409L,325818237651014470L,-3097313328142097876L}).toString()) + ": " + SolvaZoMain.licenseChecker.getLicenseContent().getSubject() + " " +
                SolvaZoMain.licenseChecker.getBuildNumber() + ", " +
                Messages.translate(new EncodedText(new long[]{6707042751883683197L,149973248005281130L,1769553860412319374L}).toString()) + ": " + SolvaZoMain.licenseChecker.getLicenseType() + ", " +
                Messages.translate(new EncodedText(new long[]{}).toString()) + ": " + SolvaZoMain.licenseChecker.getVersionName() + ", " +
                Messages.translate(new EncodedText(new long[]{-1675246338536352229L,3021470465827220436L,413507945366308328L}).toString()) + ": " + restriction;

        return fullDescription;
    }

    public LicenseChecker(LicenseContext callback) {
        this.callback = callback;
    }

    public String getSeparator() {
        return separator;
    }
    /**
     * Every split in this class uses this comma; nothing shown here reassigns it.
     */
    private String separator = ",";

    /**
     * Reads token 1 of the holder name, not of the info string, and drops its first two
     * characters: if token 1 is "ab Lee", the owner is "Lee". If nothing is left, a TextKeys
     * fallback is returned. The token must have at least two characters, or substring throws.
     */
    public String getOwner() {
        String owner = "";

        if(getLicenseContent() == null) {
            return owner;
        }

        if(getLicenseContent().getHolder() == null)  {
            return owner;
        }

        String info = getLicenseContent().getHolder().getName();
        String[] tokens = ( TimeFormat.split(info, getSeparator()));

        if(tokens[1].substring(2).trim().length()==0) {
            owner = TextKeys.decode("");
        } else {
            owner = tokens[1].substring(2).trim();
        }

        return owner;
    }

    /**
     * Returns token 5 only when there are more than five tokens, otherwise "".
     */
    public String getExtra() {
        String extra = "";

        if(getLicenseContent() == null) {
            return extra;
        }

        if(getLicenseContent().getInfo() == null)  {
            return extra;
        }

        String info = getLicenseContent().getInfo();
        System.out.println(info);
        String[] tokens = ( TimeFormat.split(info, getSeparator()));

        if(tokens.length > 5) {
            extra = tokens[5].trim();
        }

        return extra;
    }

    /**
     * The edition tests compare getLicenseType exactly and case-sensitively to a fixed text, so
     * each one splits the info string again.
     */
    public boolean isBasic() {
        return getLicenseType().equals(new EncodedText(new long[]{-6786252499428807225L,-4229471902666432281L,7029795276257730392L}).toString());
    }

    public boolean isPremium() {
        return getLicenseType().equals(new EncodedText(new long[]{-5041770535397164106L,-3913844483687904733L,8327513493732813439L}).toString());
    }

    /**
     * Returns token 2, trimmed. With no content or no info it returns a DefaultTexts fallback.
     */
    public String getLicenseType() {
        String name;

        if(getLicenseContent() == null) {
            return DefaultTexts.decode("");
        }

        if(getLicenseContent().getInfo() == null)  {
            return DefaultTexts.decode("");
        }

        String info = getLicenseContent().getInfo();
        String[] tokens = ( TimeFormat.split(info, getSeparator()));

        // Fewer than three tokens triggers install, which resets the engine, as a side effect
        // before the fallback is returned.
        if(tokens.length < 3) {

            install();
            return TextKeys.decode("");
        }

        name = tokens[2].trim();

        // One type name is replaced by another; the replacement is one of the two names isPersonal
        // accepts.
        if(name.equals(new EncodedText(new long[]{-236512462270194739L,-4881329663791315208L,-5754914231771762708L}).toString())) {
            name = new EncodedText(new long[]{3293677787442208131L,-2190287199040782100L,4607615362333736063L}).toString();
        }

        return name;
    }

    public String getErrorMessage() {
        return errorMessage;
    }


    private void initStore() {
        store = new LicenseParams(this);
    }

    public boolean isTrial() {
        return getLicenseType().equals(new EncodedText(new long[]{4570972236777251304L,709404005278082571L}).toString());
    }

    /**
     * Returns a fixed encoded text when nothing is loaded; otherwise it returns token 4, so the
     * info must split into at least five tokens.
     */
    public String getOrganization() {
        String organization;

        if(getLicenseContent() == null) {
            return new EncodedText(new long[]{2761115105486209001L,4947752298673822416L}).toString();
        }

        if(getLicenseContent().getInfo() == null)  {
            return new EncodedText(new long[]{2761115105486209001L,4947752298673822416L}).toString();
        }

        String info = getLicenseContent().getInfo();
        String[] tokens = ( TimeFormat.split(info, getSeparator()));

        organization = tokens[4].trim();

        return organization;
    }

    /**
     * True only when the issue date lies strictly between two dates parsed from encoded texts and
     * the build number equals another parsed number. set does not clear milliseconds, so each
     * bound keeps the current time's milliseconds. Text that is not numeric throws
     * NumberFormatException.
     */
    private boolean isValidIssueWindow() throws NumberFormatException {

        final Date issued = getLicenseContent().getIssued();

        Calendar fromDate = Calendar.getInstance();
        Calendar toDate = Calendar.getInstance();

        int fromY = Integer.parseInt(new EncodedText(new long[]{3476016885636817985L,-1941302807720559949L}).toString()), toY = Integer.parseInt(new EncodedText(new long[]{-1742518857611963128L,3209679511230636211L}).toString());
        int fromM = Integer.parseInt(new EncodedText(new long[]{-1582625961316018810L,-9033201331184034070L}).toString()), toM = Integer.parseInt(new EncodedText(new long[]{-2243080039151322267L,8491099737695569023L}).toString());
        int fromD = Integer.parseInt(new EncodedText(new long[]{3199802683679185246L,-4721770608148668873L}).toString()), toD = Integer.parseInt(new EncodedText(new long[]{-6434011684008895632L,262218149823383540L}).toString());

        fromDate.set(fromY, fromM, fromD, 0, 0, 0);
        toDate.set(toY, toM, toD, 0, 0, 0);

        if(issued.after(fromDate.getTime()) && issued.before(toDate.getTime()) && getBuildNumber() == Integer.parseInt(new EncodedText(new long[]{-4119010302078408054L,509144506836515250L}).toString()))
        {
            return true;
        } else {
            return false;
        }
    }

    private void initParams() {
        licenseParams = new ParamsConfig(this);
    }

    public boolean isEducation() {
        return getLicenseType().equals(new EncodedText(new long[]{-1804878795297811529L,-4013737659914625930L,2751176377591624022L}).toString());
    }

    /**
     * Accepts two type names, including the one getLicenseType substitutes.
     */
    public boolean isPersonal() {
        return getLicenseType().equals(new EncodedText(new long[]{2725169859367081734L,-7199911678027410901L,159773820150540993L}).toString()) || getLicenseType().equals(new EncodedText(new long[]{3293677787442208131L,-2190287199040782100L,4607615362333736063L}).toString());
    }

    /**
     * Re-verifies the installed license with a fresh engine and stores the result in
     * licenseContent, even if it is denied afterwards. A customer name that matches any listed
     * text, ignoring case, is denied and triggers install. Otherwise the build number must equal
     * one of two accepted values, or the issue window must hold. Any exception denies, notifies
     * the callback and records the message.
     */
    public boolean verify() {
        boolean isAllowed = false;

        initialize();

        LicenseEngine cipherParam = new LicenseEngine(store);

        try {
            licenseContent = cipherParam.verify();

            if(getCustomerName().equalsIgnoreCase(new EncodedText(new long[]{}).toString()) || getCustomerName().equalsIgnoreCase(new EncodedText(new long[]{}).toString()) || getCustomerName().equalsIgnoreCase(new EncodedText(new long[]{}).toString())
                    || getCustomerName().equalsIgnoreCase(new EncodedText(new long[]{5345010859151185824L,3021478051430704526L,4904136306609494847L}).toString())
                    || getCustomerName().equalsIgnoreCase(new EncodedText(new long[]{}).toString()) || getCustomerName().equalsIgnoreCase(new EncodedText(new long[]{-4451282278266244235L,2465776673271084324L,5130623404293647829L}).toString())
                    || getCustomerName().equalsIgnoreCase(new EncodedText(new long[]{}).toString())) {
                isAllowed = false;
                install();
            } else {
                String acceptedBuild = new EncodedText(new long[]{6166132195865465212L,1873019633923158224L}).toString();
                String otherAcceptedBuild = new EncodedText(new long[]{-3408458109623989326L,7243198854596260577L}).toString();

                // Concatenating with "" turns the build number into its decimal string, so it
                // compares as text with the accepted values.
                if(("" + getBuildNumber()).equals(acceptedBuild)) {
                    isAllowed = true;
                } else if(("" + getBuildNumber()).equals(otherAcceptedBuild)) {
                    isAllowed = true;
                } else if(isValidIssueWindow()) {
                    isAllowed = true;
                } else {
                    isAllowed = false;
                }
            }

        } catch (Exception e) {
            isAllowed = false;
            this.callback.onLicenseChanged();
            errorMessage = e.getMessage();
        }

        return isAllowed;
    }

    /**
     * Returns token 0, trimmed, or a DefaultTexts fallback when that token is blank; it returns ""
     * when nothing is loaded.
     */
    public String getCustomerName() {
        String customerName = "";

        if(getLicenseContent() == null) {
            return customerName;
        }

        if(getLicenseContent().getInfo() == null)  {
            return customerName;
        }

        String info = getLicenseContent().getInfo();
        String[] tokens = ( TimeFormat.split(info, getSeparator()));

        if(tokens[0].trim().length()==0) {
            customerName = DefaultTexts.decode("");
        } else {
            customerName = tokens[0].trim();
        }

        return customerName;
    }

    /**
     * The exact negation of isRestricted.
     */
    public boolean isAllowed() {
        boolean allowed = false;

        if(isRestricted() == false) {
            allowed = true;
        }

        return allowed;
    }

    /**
     * True when any of the type tests matches. Each test calls getLicenseType again, so short info
     * can run install several times in one call.
     */
    public boolean isRestricted() {
        boolean restricted = false;

        if(isPersonal() || isTrial() || isBasic() || isPremium() || isEducation() || isSubscription() || isLegacy()) {
            restricted = true;
        }

        return restricted;
    }

    public final String getPlaceholder() {
        String s = new EncodedText(new long[]{4783100392430065585L,-991847623430317658L}).toString();
        return s;
    }

    /**
     * Returns token 1, trimmed, or a TextKeys fallback when that token is blank.
     */
    public String getVersionName() {
        String version;

        if(getLicenseContent() == null) {
            return DefaultTexts.decode("");
        }

        if(getLicenseContent().getInfo() == null)  {
            return DefaultTexts.decode("");
        }

        String info = getLicenseContent().getInfo();
        String[] tokens = ( TimeFormat.split(info, getSeparator()));

        if(tokens[1].trim().length()==0) {
            version = TextKeys.decode("");
        } else {
            version = tokens[1].trim();
        }

        return version;
    }

    public boolean isSubscription() {
        return getLicenseType().equals(new EncodedText(new long[]{6571285969550923638L,-5245219374446023529L,8129159405646557757L}).toString());
    }

    /**
     * Runs on every initialize, so a new handler replaces the previous one each time.
     */
    private void initHandler() {
        licenseHandler = new LicenseSourceWrapper(this);

    }

    /**
     * Takes the holder name from index 3 up to its first comma: "abcLee, x" gives "Lee". A name
     * with no comma makes indexOf return -1, and substring then throws.
     */
    public String getHolderTitle() {
        String title;

        if(getLicenseContent() == null) {
            return DefaultTexts.decode("");
        }

        if(getLicenseContent().getHolder() == null)  {
            return DefaultTexts.decode("");
        }

        String info = getLicenseContent().getHolder().getName();
        title = info.substring(3,info.indexOf(','));

        return title;
    }

    /**
     * Always false, so it never contributes to isRestricted.
     */
    public boolean isLegacy() {
        return false;
    }

    // a licence is valid when the check of the installed licence passes
    public boolean isLicensed() {
        // Each call runs a full verify, with its effects on licenseContent, errorMessage and the
        // callback.
        return verify();
    }

    public boolean isValidLicense() {
        return isLicensed();
    }

    /**
     * Runs verify first; the version is checked only when verify passes.
     */
    public boolean isProLicense() {
        return isLicensed() && getVersionName().equalsIgnoreCase(TextKeys.decode(""));
    }

    // the editions, from the highest to the lowest
    public boolean isTopEdition() {
        // Like every edition test, this compares getVersionName to a fixed text ignoring case, and
        // does not verify the license.
        return getVersionName().equalsIgnoreCase(TextKeys.decode(""));
    }

    public boolean isUpperEdition() {
        return getVersionName().equalsIgnoreCase(DefaultTexts.decode(""));
    }

    public boolean isMiddleEdition() {
        return getVersionName().equalsIgnoreCase(TextKeys.decode(""));
    }

    public boolean isLowerEdition() {
        return getVersionName().equalsIgnoreCase(DefaultTexts.decode(""));
    }

    public boolean isBaseEdition() {
        return getVersionName().equalsIgnoreCase(TextKeys.decode(""));
    }

    public boolean isEntryEdition() {
        return getVersionName().equalsIgnoreCase(DefaultTexts.decode(""));
    }

    /**
     * Clears errorMessage, then creates the manager, the params and the store only when they are
     * still null. The handler alone is rebuilt on every call.
     */
    private void initialize() {
        errorMessage = "";

        if (licenseManager == null) {
            this.initLicenseManager();
        }

        if (licenseParams == null) {
            this.initParams();
        }

        if (store == null) {
            this.initStore();
        }

        this.initHandler();
    }
}
