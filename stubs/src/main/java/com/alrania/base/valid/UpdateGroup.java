// Stand-in for the framework's UpdateGroup: validation group for update requests.
package com.alrania.base.valid;

import javax.validation.groups.Default;

/**
 * Extends Default, so constraints declared without a group are checked on update as well.
 */
public interface UpdateGroup extends Default {
}
