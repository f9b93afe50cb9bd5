/*
 * Paints region rectangles into blocks of integer sample data, one tile at a time. buildTile
 * collects the TreeNode rectangles of one tile that overlap a subband, clips them to subband-local
 * coordinates and caches them as a HalfSizeGrid. fillSpans builds that cache on first use through
 * tileBuilt, then writes its fill value toX into every cell of each rectangle inside the requested
 * block. The constructor's per-tile node counts size the arrays buildTile fills.
 */
package unnamed;

import jj2000.j2k.wavelet.Subband;

public class ScanlineFiller extends AbstractRaster {

    private int[] endY;
    private int[] tileCounts;
    private int[] endX;
    private int[] startY;
    private HalfSizeGrid[] tiles;

    private int[] startX;

    public boolean fillSpans(IntComponentData componentData, Subband context, int toX, int toY) {
        int width = componentData.x;
        int height = componentData.y;
        int minScanX = componentData.width;
        int maxScanY = componentData.height;
        int[] destArray = componentData.getIntData();
        int scanMinX = 0;
        int scanMinY = 0;
        int scanMaxX = 0;
        int scanMaxY = 0;
        // toY is the tile index; its grid is built once, and a null entry afterwards means no
        // rectangle overlapped, so the method returns false.
        if (!this.tileBuilt[toY]) {
            buildTile(context, toX, toY);
            this.tileBuilt[toY] = true;
        }
        if (this.tiles[toY] == null) return false;
        HalfSizeGrid tileGrid = this.tiles[toY];
        HalfSizeGrid tile = (HalfSizeGrid) tileGrid.findLeaf(width, height);

        int[] startX = tile.firstIndices;
        int[] startY = tile.secondIndices;
        int[] endX = tile.thirdIndices;
        int[] endY = tile.fourthIndices;

        int length = startX.length;
        // Shifts rectangle coordinates by the offset between the block origin and the leaf's x and
        // y so they index the block directly.
        int adjustedX = width - tile.x;
        int adjustedY = height - tile.y;
        for (int span = length - 1; span >= 0; span--) {

            // Starts are clamped to 0..size and ends to -1..size-1, so a rectangle wholly beside
            // the block ends one before it starts and its loops write nothing.
            scanMinX = startX[span] - adjustedX;
            if (scanMinX < 0) {
                scanMinX = 0;
            } else if (scanMinX >= minScanX) {
                scanMinX = minScanX;
            }

            scanMinY = startY[span] - adjustedY;
            if (scanMinY < 0) {
                scanMinY = 0;
            } else if (scanMinY >= maxScanY) {
                scanMinY = maxScanY;
            }

            scanMaxX = endX[span] - adjustedX;
            if (scanMaxX < 0) {
                scanMaxX = -1;
            } else if (scanMaxX >= minScanX) {
                scanMaxX = minScanX - 1;
            }

            scanMaxY = endY[span] - adjustedY;
            if (scanMaxY < 0) {
                scanMaxY = -1;
            } else if (scanMaxY >= maxScanY) {
                scanMaxY = maxScanY - 1;
            }
            // Fills from the rectangle's last cell backwards with row stride minScanX: each row
            // writes rowPoint + 1 cells, then steps back endRowPoint more to the previous row's
            // end; with minScanX 8, columns 2..4 and rows 1..2 it writes 20, 19, 18, then 12, 11,
            // 10.
            int i = minScanX * scanMaxY + scanMaxX;
            int rowPoint = scanMaxX - scanMinX;
            int endRowPoint = minScanX - rowPoint - 1;
            int rowCount = scanMaxY - scanMinY;
            for (int row = rowCount; row >= 0; row--) {
                for (int pos = rowPoint; pos >= 0; pos--, i--)
                    destArray[i] = toX;
                i -= endRowPoint;
            }
        }

        return true;
    }

    public String toString() {
        return Suffixes.decode("");
    }

    public void buildTile(Subband fillContext, int num, int sub) {
        int count = this.tileCounts[sub];
        int localBoundX = fillContext.ulcx;
        int localBoundY = fillContext.ulcy;
        int localWidth = fillContext.w;
        int localHeight = fillContext.h;
        TreeNode[] iterator = this.nodes;
        startX = new int[count];
        startY = new int[count];
        endX = new int[count];
        endY = new int[count];
        int found = 0;
        // Keeps nodes of tile sub whose inclusive rectangle overlaps the subband and clips them
        // into it; with ulcx 10 and w 20, a node at x 5 of width 10 spans 5..14 and becomes local
        // columns 0..4.
        for (int node = iterator.length - 1; node >= 0; node--) {
            if (iterator[node].tileIndex == sub) {
                int sourceX = iterator[node].x;
                int sourceY = iterator[node].y;
                int endX = iterator[node].width + sourceX - 1;
                int endY = iterator[node].height + sourceY - 1;
                if (sourceX <= localBoundX + localWidth - 1 && sourceY <= localBoundY + localHeight - 1 && endX >= localBoundX && endY >= localBoundY) {
                    int localSourceX = sourceX - localBoundX;
                    int localEndX = endX - localBoundX;
                    int localSourceY = sourceY - localBoundY;
                    int localEndY = endY - localBoundY;
                    if (localSourceX < 0) {
                        localSourceX = 0;
                    }
                    if (localSourceY < 0) {
                        localSourceY = 0;
                    }
                    if (localEndX > localWidth - 1) {
                        localEndX = localWidth - 1;
                    }
                    if (localEndY > localHeight - 1) {
                        localEndY = localHeight - 1;
                    }

                    this.startX[found] = localSourceX;
                    this.startY[found] = localSourceY;
                    this.endX[found] = localEndX;
                    this.endY[found] = localEndY;
                    found++;
                }
            }
        }
        if (found == 0) {
            hasRegions = false;
        } else {
            hasRegions = true;
        }
        // New arrays are allocated on every call, so a grid cached earlier keeps arrays that later
        // calls do not overwrite.
        this.tiles[sub] = !hasRegions ? null : new HalfSizeGrid(fillContext, this.startX, this.startY, this.endX, this.endY, found);
    }

    public ScanlineFiller(TreeNode[] iterator, int tileCount) {
        super(iterator, tileCount);
        int nodeCount = iterator.length;
        this.tileCounts = new int[tileCount];
        this.tiles = new HalfSizeGrid[tileCount];
        // Each tileIndex must lie in 0..tileCount-1, or the array access throws.
        for (int i = nodeCount - 1; i >= 0; i--) {
            int[] tileCounts = this.tileCounts;
            int tile = iterator[i].tileIndex;
            tileCounts[tile]++;
        }
    }

}
