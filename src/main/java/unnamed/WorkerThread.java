/*
 * Runs one frame-processing job for a fixed worker index. It passes processFrame the owner's
 * per-index data arrays together with its own public fields slot, input, offset, running,
 * frameCount and iteration, which must be set before run is called. Afterwards the worker pushes
 * itself back onto the owner's pool for its slot.
 */
package unnamed;

public class WorkerThread implements Runnable {
	private final FrameProcessor owner;
	private final int index;

	public synchronized long readBuffer(final int index) {
		return 0;
	}

	public int getIndex() {
		return index;
	}

	public int offset;
	public int slot;
	public boolean running;
	public FrameTask input;
	public int iteration;
	private long[] buffer;

	public WorkerThread(FrameProcessor owner, int index) {
		super();

		this.owner = owner;
		this.index = index;
	}

	public int frameCount;

	@Override
	public void run() {
		long waitCycles = 0L;
		try {
			// Each owner array is indexed by this worker's index, so every array must have an
			// entry for it.
			FrameProcessor.processFrame(slot, input, FrameProcessor.getSourceData(owner)[index],
					FrameProcessor.getTargetData(owner)[index], FrameProcessor.getReferenceData(owner)[index], FrameProcessor.getMotionData(owner)[index],
					FrameProcessor.getResidualData(owner)[index], FrameProcessor.getScratchData(owner)[index], FrameProcessor.getOutputData(owner)[index],
					FrameProcessor.getStateData(owner)[index], FrameProcessor.getStatsData(owner)[index], FrameProcessor.getContextData(owner)[index], offset, running,
					this.frameCount, iteration);

		} finally {
			// Runs in finally, so the worker returns to its pool even when processFrame throws,
			// and the pool is chosen by the current slot.
			FrameProcessor.getWorkerPools(owner)[slot].push(this);
		}
	}
}
