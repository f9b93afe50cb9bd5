package unnamed;

/**
 * A formula cell as its sheet holds it: the formula record, and the shared formula the cell is
 * linked to while its formula is a part of one.
 */
public final class EntryRequest {

    private final FormulaRecord owner;
    private SharedFormulaBlock shared;

    /** A cell whose formula is shared is linked to the shared formula that starts where its formula points */
    public EntryRequest(FormulaRecord owner, EntryIndex index) {
        this.owner = owner;
        // Only shared cells are linked; a plain formula cell leaves shared null.
        if (owner.isShared()) {
            KeyPart firstCell = owner.getLayout().toPoint();
            // A shared cell must point at the first cell of its shared formula, or construction
            // fails.
            if (firstCell == null) {
                throw new IllegalStateException(StringCipher.decryptString(""));
            }
            // The index hands back the block this cell is linked to.
            shared = index.attach(firstCell, this);
        }
    }

    public FormulaRecord getOwner() {
        return owner;
    }

    /** The row of the cell */
    public int getFirstCode() {
        return owner.getRow();
    }

    /** The column of the cell */
    public int getSecondCode() {
        return owner.getColumn();
    }

    /** Makes the shared formula the cell's own. The tokens that can be read hold no cell references, so they stand as they are. */
    void unlink() {
        // Only a linked cell can be unlinked, so a second call throws.
        if (shared == null) {
            throw new IllegalStateException(TextCipher.decrypt(""));
        }
        // The cell takes the shared formula before its shared flag is cleared.
        owner.setLayout(shared.getFormula());
        owner.setShared(false);
        shared = null;
    }
}
