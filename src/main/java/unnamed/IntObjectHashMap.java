/*
 * Maps int keys to values using open addressing over parallel keys, values and states arrays, each
 * slot being FREE, FULL or REMOVED. Lookups start at hash(key)&mask and follow the probe sequence
 * past FULL and REMOVED slots until they find the key or reach a FREE slot. put goes through
 * findSlot, which reuses the first REMOVED slot seen when the key is absent. Removal leaves a
 * REMOVED tombstone so later probe chains stay reachable. The table doubles once size exceeds half
 * its length, and absent keys yield missingValue.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Array;

public class IntObjectHashMap<T extends Arithmetic2<T>> implements Serializable{

	public static final byte FREE=0;
	public static final byte FULL=1;
	public static final byte REMOVED=2;

	/**
	 * Multiplies the previous probe index by 4 inside probe, giving a step of 5*j+1+perturb.
	 */
	private static final int BUCKET_SHIFT=2;

	private static final float LOAD_FACTOR=0.5f;

	private static final int DEFAULT_CAPACITY=16;

	/**
	 * Each probe shifts perturb right by this many bits, so higher hash bits affect early steps
	 * and perturb decays to zero.
	 */
	private static final int PERTURB_SHIFT=5;

	private static final long serialVersionUID=-9179080286849120720L;

	private int[] keys;
	private T[] values;
	private byte[] states;
	private final ValueProvider<T> provider;
	private int size;
	/**
	 * Always the table length minus one; the length is a power of two, so hash&mask picks a slot
	 * index.
	 */
	private int mask;
	private transient int modCount;
	private final T missingValue;

	/**
	 * With 32 slots, the table resizes when size reaches 17.
	 */
	private boolean needsResize(){

		return(size>(mask+1)*LOAD_FACTOR);
	}

	/**
	 * Copies the three arrays into new ones, but the value objects themselves are shared by
	 * reference with the source map.
	 */
	@SuppressWarnings("unchecked")
	public IntObjectHashMap(IntObjectHashMap<T> m){
		provider=m.provider;
		int modSize=m.keys.length;
		keys=new int[modSize];

		System.arraycopy(m.keys,0,keys,0,modSize);

		values=createArray(keys.length);
		System.arraycopy(m.values,0,values,0,modSize);

		states=new byte[modSize];
		System.arraycopy(m.states,0,states,0,modSize);

		missingValue=m.missingValue;
		this.size=m.size;
		mask=m.mask;
		modCount=m.modCount;
	}

	public IntObjectHashMap(ValueProvider<T> defaultValueFactory,T missingValue0){
		this(defaultValueFactory,DEFAULT_CAPACITY,missingValue0);
	}

	/**
	 * Doubles the request to honour the 0.5 load factor, then rounds up to a power of two: cap 16
	 * gives 32, cap 10 gives 20 and then 32, and cap 0 gives 1.
	 */
	private static int tableSizeFor(int cap){

		if(cap==0) return 1;

		final int size=(int)MathUtil4.ceil(cap/LOAD_FACTOR);
		int ts=Integer.highestOneBit(size);
		if(ts==size) return size;
		return nextPowerOfTwo(ts);
	}

	/**
	 * modCount is transient, so it restarts at zero after deserialization.
	 */
	private void readObject(java.io.ObjectInputStream ins)
		throws IOException,ClassNotFoundException{
		ins.defaultReadObject();
		modCount=0;
	}

	public IntObjectHashMap(ValueProvider<T> defaultValueFactory1,int capacity0,T missingValue0){
		provider=defaultValueFactory1;

		final int capacity2=tableSizeFor(capacity0);

		keys=new int[capacity2];
		values=createArray(capacity2);
		states=new byte[capacity2];
		this.missingValue=missingValue0;

		mask=capacity2-1;
	}

	public IntObjectHashMap(ValueProvider<T> defaultValueFactory,int capacity0){
		this(defaultValueFactory,capacity0,defaultValueFactory.getPrimary());
	}

	public IntObjectHashMap(ValueProvider<T> defaultValueFactory){
		this(defaultValueFactory,DEFAULT_CAPACITY,defaultValueFactory.getPrimary());
	}

	/**
	 * find returns a non-negative free index for a new key, or the encoded index -i-1 of an
	 * existing key.
	 */
	public T put(int key,T val){
		int i=find(key);
		T old=missingValue;
		final boolean newKey;
		// Decodes the negative result back to the slot index: for slot 3, find returns -4 and
		// insertionSlot(-4) gives 3.
		if(i<0){
			i=insertionSlot(i);
			old=values[i];
			newKey=false;
		}else{
			newKey=true;
		}
		keys[i]=key;
		states[i]=FULL;
		values[i]=val;

		// Only a new key changes size and modCount; replacing a value leaves both unchanged.
		if(newKey){
			size++;
			if(needsResize()){
				resize();
			}
			modCount++;
		}
		return old;
	}

	public T get(int key){
		final int hash=hash(key);
		int idx=hash&mask;
		if(matches(key,idx)){
			return values[idx];
		}

		if(states[idx]==FREE){
			return missingValue;
		}

		// The loop keeps probing while the current slot is not FREE, so REMOVED slots do not cut
		// the chain short.
		int j=idx;
		int perturb=positive(hash);
		while(states[idx]!=FREE){
			j=probe(perturb,j);
			idx=j&mask;
			if(matches(key,idx)){
				return values[idx];
			}
			perturb=perturb>>PERTURB_SHIFT;
		}
		return missingValue;
	}

	public boolean containsKey(int key){
		int hash=hash(key);
		int i=hash&mask;
		if(matches(key,i)) return true;

		if(states[i]==FREE) return false;

		int j=i;
		int perturb=positive(hash);
		while(states[i]!=FREE){
			j=probe(perturb,j);
			i=j&mask;
			if(matches(key,i)) return true;
			perturb=perturb>>PERTURB_SHIFT;
		}
		return false;
	}

	/**
	 * The component type comes from the runtime class of provider.getPrimary(), so storing a value
	 * of another class throws ArrayStoreException.
	 */
	@SuppressWarnings("unchecked")
	private T[] createArray(int size){

		return(T[])Array.newInstance(provider.getPrimary().getClass(),size);
	}

	/**
	 * Static so resize can run it against the new arrays before they are installed.
	 */
	private static int findSlot(int hash[],byte[] states,int key,int mask0){

		final int rhash=hash(key);
		int i=rhash&mask0;

		if(states[i]==FREE){
			return i;
		}

		if(states[i]==FULL&&hash[i]==key){
			return insertionSlot(i);
		}

		int perturb=positive(rhash);
		int j=i;

		if(states[i]==FULL){
			do{
				j=probe(perturb,j);
				i=j&mask0;
				perturb>>=PERTURB_SHIFT;
			}while(states[i]==FULL&&hash[i]!=key);
		}

		// The first probe slot not holding another FULL key is either FREE (return it) or FULL
		// with this key (return it encoded).
		if(states[i]==FREE){
			return i;
		}

		if(states[i]==FULL){
			return insertionSlot(i);
		}

		// A REMOVED slot is remembered and reused for a new key, but probing continues in case the
		// key sits further along the chain.
		final int fj=i;

		do{
			j=probe(perturb,j);
			i=j&mask0;
			if(states[i]==FREE){
				return fj;
			}
			if(states[i]==FULL&&hash[i]==key){
				return insertionSlot(i);
			}
			perturb>>=PERTURB_SHIFT;
		}while(true);
	}

	public IntObjectIterator iterator(){
		return new IntObjectIterator(this,null);
	}

	private int find(int key){
		return findSlot(keys,states,key,mask);
	}

	/**
	 * Maps i to -i-1 and is its own inverse, so the same call both encodes and decodes a slot.
	 */
	private static int insertionSlot(final int i){
		return-i-1;
	}

	private static int probe(final int perturb,final int j){
		return perturb+(j<<BUCKET_SHIFT)+j+1;
	}

	private static int nextPowerOfTwo(int i){
		return Integer.highestOneBit(i)<<1;
	}

	/**
	 * Folds high bits of the key into the low bits, so keys that differ only in upper bits still
	 * land in different slots under the mask.
	 */
	private static int hash(int key){
		final int h=key^((key>>>20)^(key>>>12));
		return h^(h>>>7)^(h>>>4);
	}

	public int size(){
		return size;
	}

	/**
	 * Reinserts only FULL entries into a table twice the size, so tombstones are dropped; the new
	 * table holds no REMOVED slots, so findSlot always returns a free index here.
	 */
	private void resize(){
		final int os=states.length;
		final int[] ok=keys;
		final Arithmetic2<T>[] ov=values;
		final byte[] os2=states;
		final int ns=2*os;
		final int[] k=new int[ns];
		final Arithmetic2<T>[] v=createArray(ns);
		final byte[] s=new byte[ns];
		final int m=ns-1;

		for(int i=0;i<os;i++){
			if(os2[i]==FULL){
				final int key=ok[i];
				final int slot=findSlot(k,s,key,m);
				k[slot]=key;
				v[slot]=ov[i];
				s[slot]=FULL;
			}
		}
		mask=m;
		keys=k;
		values=(T[])v;
		states=s;
	}

	public T remove(int key){
		final int hash=hash(key);
		int i=hash&mask;
		if(matches(key,i)){
			return removeAt(i);
		}
		if(states[i]==FREE){
			return missingValue;
		}
		int j=i;
		int perturb=positive(hash);
		while(states[i]!=FREE){
			j=probe(perturb,j);
			i=j&mask;
			if(matches(key,i)){
				return removeAt(i);
			}
			perturb=perturb>>PERTURB_SHIFT;
		}
		return missingValue;
	}

	/**
	 * removeAt resets keys to 0, the same as empty slots, so a key of 0 only matches when the slot
	 * is FULL.
	 */
	private boolean matches(int key,int i){

		return((key!=FREE||states[i]==FULL)&&(keys[i]==key));
	}

	/**
	 * Marks the slot REMOVED rather than FREE so lookups still probe past it to keys inserted
	 * later.
	 */
	private T removeAt(int i){
		keys[i]=FREE;
		states[i]=REMOVED;
		final T val=values[i];
		values[i]=missingValue;
		size--;
		modCount++;
		return val;
	}
	/**
	 * Clears the sign bit, so perturb stays non-negative and shifting it eventually reaches zero.
	 */
	private static int positive(int v){

		return v&0x7fffffff;
	}

	/**
	 * These accessors return the internal arrays themselves, so writes to them change the map.
	 */
	public static byte[] getStates(IntObjectHashMap a){
	  return a.states;
	}
	public static int[] getKeys(IntObjectHashMap a){
	  return a.keys;
	}
	public static int getModCount(IntObjectHashMap a){
	  return a.modCount;
	}
	public static Arithmetic2[] getValues(IntObjectHashMap a){
	  return a.values;
	}
}
