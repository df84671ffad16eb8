/*
 * String queue whose text form joins its entries inside braces with no separator; for example
 * "A-onCreate->" and "A-onResume->" give "{A-onCreate->A-onResume->}".
 */
package app.crash;

import java.util.Iterator;

public class MessageQueue extends BoundedQueue<String> {
	public MessageQueue(int capacity) {
		super(capacity);
	}

	@Override
	public String toString() {
		Iterator<String> iterator = iterator();
		StringBuilder sb = new StringBuilder();
		while (iterator.hasNext()) {
			sb.append(iterator.next());
		}
		return "{" + sb.toString() + "}";
	}
}
